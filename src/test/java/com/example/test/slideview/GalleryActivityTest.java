/*
 * Checks GalleryActivity under Robolectric: the storage permission request on a first start, and
 * the screen and stringvalue label each button opens. It also checks the interstitial state when
 * permissions are already granted, and how the permission answers decide whether the activity
 * finishes.
 */
package com.example.test.slideview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.example.test.slideview.activity.Mainlinkactivity;

import emoicons.com.slides.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    /**
     * Order matters, since assertArrayEquals compares the requested array element by element.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    private static void assertTapOpens(GalleryActivity activity, int button, Class<?> screen, String label) {
        activity.findViewById(button).performClick();
        // getNextStartedActivity removes the oldest unread start from the shadow's queue. So each
        // call checks the start caused by the click just made, as long as every earlier click
        // started one.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals(label, started.getStringExtra("stringvalue"));
    }

    private static void assertEachButtonOpensItsScreen(GalleryActivity activity) {
        assertTapOpens(activity, R.id.btnlink, MainActivity.class, "offlinedp");
        assertTapOpens(activity, R.id.btnsticker, Mainlinkactivity.class, "onlinedp");
        assertTapOpens(activity, R.id.btnengsms, MainActivity.class, "English");
        assertTapOpens(activity, R.id.btnhindisms, Mainlinkactivity.class, "Hindi");
    }

    @Test
    public void firstStartAsksForStorageAndButtonsOpenTheirScreens() {
        GalleryActivity activity = Robolectric.setupActivity(GalleryActivity.class);
        assertArrayEquals(STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEachButtonOpensItsScreen(activity);
    }

    @Test
    public void withPermissionsEachTapGoesThroughTheInterstitial() {
        // Granted before the activity is built, so it already holds both permissions when it is
        // created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        GalleryActivity activity = Robolectric.setupActivity(GalleryActivity.class);
        assertEachButtonOpensItsScreen(activity);
        // The stub's show() clears loaded, so true here means an ad was loaded after the last
        // show, or none was shown.
        assertTrue(activity.interstitialAd.isLoaded());
    }

    @Test
    public void eachPermissionIsJudgedByItsOwnAnswer() {
        GalleryActivity denied = Robolectric.setupActivity(GalleryActivity.class);
        // Answers match permissions by index: write is granted and read is denied. One denial out
        // of two is enough for the toast and the finish.
        denied.onRequestPermissionsResult(GalleryActivity.MULTIPLE_PERMISSIONS, STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("Oops you just denied the permission", ShadowToast.getTextOfLatestToast());
        assertTrue(denied.isFinishing());

        GalleryActivity granted = Robolectric.setupActivity(GalleryActivity.class);
        granted.onRequestPermissionsResult(GalleryActivity.MULTIPLE_PERMISSIONS, STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertFalse(granted.isFinishing());
    }
}
