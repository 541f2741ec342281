/*
 * Start screen with four buttons that each lead to MainActivity or Mainlinkactivity, optionally
 * behind a full-screen ad. onCreate first checks both storage permissions and goes on to load
 * banner ads, set up the interstitial and attach button listeners only if both are already
 * granted. A tap records a target string in selectedTarget and then either shows the loaded
 * interstitial or navigates at once. When the ad closes, its listener reads the same
 * selectedTarget to choose the destination and requests the next ad. The destination always
 * receives the target string as the "stringvalue" extra.
 */
package com.example.test.slideview;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Toast;

import com.example.test.slideview.activity.Mainlinkactivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import emoicons.com.slides.R;

import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends AppCompatActivity {

    Button linkButton;
    Button stickerButton;
    Button engSmsButton;
    Button hindiSmsButton;
    /**
     * Shared by every button listener and reloaded after each close, so a later tap finds a loaded
     * ad again.
     */
    InterstitialAd interstitialAd;
    Animation zoomInAnim;
    private ObjectAnimator anim;
    public static final int MULTIPLE_PERMISSIONS = 10;
    /**
     * Carries the tapped button's choice across the asynchronous ad close. It must be set before
     * show() is called, because onAdClosed reads it.
     */
    String selectedTarget;
    /**
     * Both entries must be granted for onCreate to finish setup; any missing one is requested in a
     * single dialog.
     */
    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_start);
            linkButton = findViewById(R.id.btnlink);
            stickerButton = findViewById(R.id.btnsticker);
            engSmsButton = findViewById(R.id.btnengsms);
            hindiSmsButton = findViewById(R.id.btnhindisms);

            zoomInAnim = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
            // The buttons have to be found before this call, because clearanim touches all four of
            // them.
            clearanim();
            // When a request dialog has to be shown, setup stops here. Ads and button listeners
            // are attached only by a later onCreate that finds both permissions already granted.
            if (!checkPermissions()) {
                return;
            } else {
                AdView mAdView = findViewById(R.id.adView);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
                AdView mAdView1 = findViewById(R.id.adView1);
                AdRequest adRequest1 = new AdRequest.Builder().build();
                mAdView1.loadAd(adRequest1);
                interstitialAd = new InterstitialAd(this);
                interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // The next ad starts loading before navigation, so it can be ready when
                        // the user returns to this screen.
                        requestNewInterstitial();
                        // Routing: "offlinedp" and "English" open MainActivity, while "onlinedp"
                        // and "Hindi" open Mainlinkactivity, matching the direct fallback of each
                        // button.
                        if (selectedTarget == "offlinedp") {
                            onclickintent(MainActivity.class, selectedTarget);
                        } else if (selectedTarget == "onlinedp") {
                            onclickintent(Mainlinkactivity.class, selectedTarget);
                        } else if (selectedTarget == "English") {
                            onclickintent(MainActivity.class, selectedTarget);
                        } else if (selectedTarget == "Hindi") {
                            onclickintent(Mainlinkactivity.class, selectedTarget);
                        }
                    }

                });
                // Starts loading the first interstitial; isLoaded() stays false until it arrives,
                // so early taps go through the direct-navigation branches below.
                requestNewInterstitial();
                linkButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clearanim();
                        linkButton.startAnimation(zoomInAnim);
                        selectedTarget = "offlinedp";
                        // Navigation happens in exactly one place: in onAdClosed when the ad is
                        // shown, or directly here when no ad is ready.
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        } else {
                            onclickintent(MainActivity.class, selectedTarget);

                        }
                    }
                });

                stickerButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clearanim();
                        stickerButton.startAnimation(zoomInAnim);
                        selectedTarget = "onlinedp";
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        } else {
                            onclickintent(Mainlinkactivity.class, selectedTarget);

                        }
                    }
                });
                engSmsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clearanim();
                        engSmsButton.startAnimation(zoomInAnim);
                        selectedTarget = "English";
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        } else {
                            onclickintent(MainActivity.class, selectedTarget);

                        }
                    }
                });
                hindiSmsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clearanim();
                        hindiSmsButton.startAnimation(zoomInAnim);
                        selectedTarget = "Hindi";
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        } else {
                            onclickintent(Mainlinkactivity.class, selectedTarget);

                        }

                    }
                });

            }
        } catch (Exception e) {
            // Any failure during setup, such as a missing view, is shown as a toast and printed
            // instead of crashing the activity.
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Collects only the permissions not yet granted and requests them together under
     * MULTIPLE_PERMISSIONS. Returns true only when the list stays empty, meaning nothing had to be
     * asked.
     */
    private boolean checkPermissions() {
        int result;
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : permissions) {
            result = ContextCompat.checkSelfPermission(this, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MULTIPLE_PERMISSIONS: {
                // An empty result array, for example from an interrupted request, leaves the
                // activity running without any message.
                if (grantResults.length > 0) {
                    String permissionsDenied = "";
                    for (int i = 0; i < permissions.length; i++) {
                        // If a permission's own result is a denial, the user gets a toast and the
                        // activity finishes.
                        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            permissionsDenied += "\n" + permissions[i];
                            Toast.makeText(this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
                            // With both permissions denied, the toast and finish() run once for
                            // each denial.
                            finish();

                        }
                    }

                }
                return;
            }
        }
    }

    /**
     * Builds a fresh request on every call; it is used both for the first load and after each ad
     * close.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Opens the given activity class with the chosen target string under "stringvalue".
     */
    public void onclickintent(Class cls, String value) {
        Intent i = new Intent(this, cls);
        i.putExtra("stringvalue", value);
        startActivity(i);

    }
    /**
     * Stops any running zoom on all four buttons so only the button just tapped animates.
     */
    public void clearanim() {
        linkButton.clearAnimation();
        stickerButton.clearAnimation();
        engSmsButton.clearAnimation();
        hindiSmsButton.clearAnimation();
    }

    /**
     * This method and the three below it navigate the same way as the matching listeners but never
     * show the interstitial.
     */
    public void Buttonofflinedp(View view) {
        selectedTarget = "offlinedp";
        clearanim();
        linkButton.startAnimation(zoomInAnim);
        onclickintent(MainActivity.class,selectedTarget );
    }

    public void ButtonOnlinedp(View view) {
        selectedTarget = "onlinedp";
        clearanim();
        stickerButton.startAnimation(zoomInAnim);
        onclickintent(Mainlinkactivity.class,selectedTarget);
    }
    public void ButtonOnEng(View view) {
        selectedTarget = "English";
        clearanim();
        engSmsButton.startAnimation(zoomInAnim);
        onclickintent(MainActivity.class,selectedTarget);
    }
    public void ButtonOnhindi(View view) {
        selectedTarget = "Hindi";
        clearanim();
        hindiSmsButton.startAnimation(zoomInAnim);
        onclickintent(Mainlinkactivity.class,selectedTarget);
    }
}
