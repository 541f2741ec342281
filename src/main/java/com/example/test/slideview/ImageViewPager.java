/*
 * Full-screen pager that shows images chosen by the intent extras and can share or save what is on
 * screen. onCreate reads "page" to pick a mode: "offlinestickers" builds a single ImageView from
 * the drawable named stickername plus "id", and "online" builds "count" ImageViews loaded by Glide
 * from picture + index + "." + ext. The views go to ImagePagerAdapter and the pager jumps to "id".
 * Share and download both render the pager's drawing cache to a JPEG: share writes a fixed file
 * and offers it through FileProvider, and download writes a timestamped file and asks the media
 * scanner to index it.
 */
package com.example.test.slideview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.example.test.slideview.model.Image;

import emoicons.com.slides.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageViewPager extends FragmentActivity implements ViewPager.OnPageChangeListener {
    private ArrayList<Image> images;
    int imageCount;
    ProgressBar progressBar;
    /**
     * Starts as the "id" extra and is then overwritten by whichever pager callback fires last.
     * Share and download capture the pager view itself, not this index.
     */
    int currentPage;
    Button shareButton;
    Button closeButton;
    Button downloadButton;
    Animation zoomInAnim;
    /**
     * The name is fixed once, when the activity object is constructed, from the current
     * millisecond count. The online branch uses it as each page's image URI.
     */
    File outputFile = new File(Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS),"img"+String.valueOf(System.currentTimeMillis())+".jpg");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("ViewPager");
        setContentView(R.layout.view_pager);
        zoomInAnim = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        shareButton = findViewById(R.id.btnShare);
        closeButton = findViewById(R.id.btnClose);
        downloadButton = findViewById(R.id.btndownload);
        progressBar = findViewById(R.id.progress);
        ImageView imageView = findViewById(R.id.images);
        Intent intent = getIntent();
        // getExtras() is read without a null check, so the caller has to supply the extras; the
        // grid fragments send id, count, page and stickername.
        currentPage = intent.getExtras().getInt("id");
        imageCount = intent.getExtras().getInt("count");
        List<ImageView> list = new ArrayList<ImageView>();
        String urlposition = getIntent().getExtras().getString("picture");
        String page = getIntent().getExtras().getString("page");
        String exten = getIntent().getExtras().getString("ext");
        String stickername = getIntent().getExtras().getString("stickername");
        ViewPager viewPager = findViewById(R.id.pager);
        // "page" must be present, because equals is called on it. A value other than the two
        // handled ones leaves the list empty.
        if(page.equals("offlinestickers")) {
            imageView.setVisibility(View.INVISIBLE);
            try {
                ImageView image = new ImageView(this);
                // For example, stickername "beautys" with id 5 gives the name "beautys5".
                // getIdentifier returns 0 when no drawable of that name exists.
                String mDrawableName = stickername + currentPage;
                int resID = getResources().getIdentifier(mDrawableName, "drawable", getPackageName());
                Glide.with(this).load(resID).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                        progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide go on and hand the error or resource to the
                        // ImageView target; both callbacks only hide the progress bar.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                }).into( image);
                image.setImageResource(resID);
                image.setScaleType( ImageView.ScaleType.FIT_XY);
                // This mode adds only one page. ViewPager clamps setCurrentItem to the last page,
                // so any id above 0 still ends up on this single image.
                list.add(image);
            }catch (Exception e){
                Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            }
        }
        else if(page.equals("online")){
            imageView.setVisibility(View.VISIBLE);
            // Files are numbered from 1, so pager index 0 shows file 1. For example, picture "p",
            // ext "png" and i = 3 give "p3.png".
            for (int i = 1; i <=imageCount; i++) {
                ImageView image = new ImageView(this);
                String url = urlposition + i + "." +exten;
                // Each page shows the bar again before its load starts, and the first callback to
                // complete, success or failure, hides it.
                progressBar.setVisibility(View.VISIBLE);
                Glide.with(this).load(url).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                }).into( image);
                image.setImageURI(Uri.fromFile(outputFile));
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                list.add(image);
            }
        }
        ImagePagerAdapter adapter = new ImagePagerAdapter(list);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        // Called after the adapter is set so the pager has pages to move to.
        viewPager.setCurrentItem(currentPage);
    }

    @Override
    public void onPageScrollStateChanged(int position) {
        currentPage = position + 1;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        currentPage = position + 1;
    }

    @Override
    public void onPageSelected(int position) {
        // Stores the zero-based index, while the two callbacks above store the value plus one.
        currentPage = position;
    }

    public void ButtonOnClose(View view) {
        clearanim();
        closeButton.startAnimation(zoomInAnim);
        finish();
    }
    /**
     * The drawing cache must be enabled before getDrawingCache(), and it is turned off again on
     * both the error and success paths.
     */
    public void ButtonOnShare(View view) {
        clearanim();
        shareButton.startAnimation(zoomInAnim);
        View v1 = findViewById(R.id.pager);
        v1.setDrawingCacheEnabled(true);
        Bitmap bmp =   v1.getDrawingCache();
        File dir = Environment.getExternalStorageDirectory();
        // The same path is reused on every share, so each share overwrites the previous image.
        File newfile = new File(dir.getAbsolutePath() + "/DCIM/Camera/image.jpg");
        try {
            newfile.createNewFile();
            try (FileOutputStream ostream = new FileOutputStream(newfile)) {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
            }
        } catch (Exception e) {
            e.printStackTrace();
            v1.setDrawingCacheEnabled(false);
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            return;
        }
        v1.setDrawingCacheEnabled(false);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        // The authority must match a provider declared in the manifest, or getUriForFile throws
        // IllegalArgumentException.
        Uri imageUri = FileProvider.getUriForFile(
                this,
                "stickydevelopers.com.stickersforfb.provider", //(use your app signature + ".provider" )
                newfile);
        share.putExtra(Intent.EXTRA_STREAM, imageUri);
        startActivity(Intent.createChooser(share, "Share via"));
    }
    public void clearanim() {
        shareButton.clearAnimation();
        closeButton.clearAnimation();
        downloadButton.clearAnimation();
    }

    /**
     * Renders the pager view to a JPEG in a folder under external storage. Failures are only
     * printed, and the drawing cache is turned off either way.
     */
    public void ButtonOnDownload(View view) {
        clearanim();
        downloadButton.startAnimation(zoomInAnim);
        View v1 = findViewById(R.id.pager);
        v1.setDrawingCacheEnabled(true);
        Bitmap bmp =   v1.getDrawingCache();
        File dir = Environment.getExternalStorageDirectory();
        File folder = new File(dir.getAbsolutePath()+"/DP&Status");

        if(!folder.exists()) {
            // mkdir creates only this last folder, so its parent must already exist.
            folder.mkdir();
        }
        try {

            // The name is the current millisecond count, so files saved within the same
            // millisecond would share a name.
            String  fname = String.format("%d.jpg", System.currentTimeMillis());
            File file = new File(folder, fname);
            try (FileOutputStream ostream = new FileOutputStream(file)) {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
                ostream.flush();
            }
            // The broadcast asks the media scanner to add the new file, so gallery apps can list
            // it.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

            mediaScanIntent.setType("image/*");
            mediaScanIntent.setData(Uri.fromFile(file));
            this.sendBroadcast(mediaScanIntent);

        } catch (Exception e) {
            e.printStackTrace();
        }
        v1.setDrawingCacheEnabled(false);
    }
}
