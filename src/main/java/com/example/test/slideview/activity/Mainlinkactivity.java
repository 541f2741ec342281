/*
 * Shows a three-column grid of online pictures whose list comes from a JSON file, and opens
 * ImageViewPager on a tapped cell. onCreate picks the JSON link and the picture prefix from the
 * stringvalue extra, shows a progress dialog and starts a worker thread. On that thread,
 * fetchImages downloads and parses the JSON. It then hands count and ext back to the main thread,
 * which fills the shared images list, refreshes the adapter and closes the dialog. The tap handler
 * reads picture, ext and imageCount, which ext and imageCount only have once that step has run.
 */
package com.example.test.slideview.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.example.test.slideview.Constants;
import com.example.test.slideview.ImageViewPager;
import com.example.test.slideview.adapter.GalleryAdapter;
import com.example.test.slideview.model.Image;

import emoicons.com.slides.R;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Online grid. "stringvalue" onlinedp reads LINK_DpAPP and shows pictures under LINK_DpCategory;
 * Hindi reads LINK_stickerapp and shows pictures under LINK_stickerCategory. The JSON gives count
 * and ext; cell i shows picture + (i + 1) + "." + ext, as ImageViewPager numbers its pages.
 */
public class Mainlinkactivity extends AppCompatActivity {

    private ProgressDialog pDialog;
    private RecyclerView recyclerView;
    private ArrayList<Image> images;
    private GalleryAdapter mAdapter;
    /**
     * jsonLink and picture are set once in onCreate, before the worker starts. ext and imageCount
     * are written only on the main thread, after the JSON is read.
     */
    String jsonLink;
    String picture;
    String ext;
    int imageCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragmentclass);
        recyclerView = findViewById(R.id.recycler_view);
        // Any other value, a missing extra included, takes the Dp links.
        if ("Hindi".equals(getIntent().getStringExtra("stringvalue"))) {
            jsonLink = Constants.LINK_stickerapp;
            picture = Constants.LINK_stickerCategory;
        } else {
            jsonLink = Constants.LINK_DpAPP;
            picture = Constants.LINK_DpCategory;
        }
        images = new ArrayList<>();
        // The adapter keeps this same list, so cells added to images later show up after
        // notifyDataSetChanged.
        mAdapter = new GalleryAdapter(getApplicationContext(), images);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnItemTouchListener(new GalleryAdapter.RecyclerTouchListener(getApplicationContext(), recyclerView, new GalleryAdapter.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Taps reach here only over an existing cell, and cells exist only after ext and
                // imageCount are set, so these extras are filled. id is the 0-based position; for
                // example, the third cell sends 2.
                Intent i = new Intent(getApplicationContext(), ImageViewPager.class);
                i.putExtra("page", "online");
                i.putExtra("picture", picture);
                i.putExtra("ext", ext);
                i.putExtra("count", imageCount);
                i.putExtra("id", position);
                startActivity(i);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        pDialog.show();
        // Android forbids network calls on the main thread, so the download runs on a plain
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                fetchImages();
            }
        }).start();
    }

    /**
     * Runs off the main thread; the grid and the dialog are changed back on it.
     */
    private void fetchImages() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(jsonLink).openConnection();
            StringBuilder body = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            for (String line; (line = reader.readLine()) != null; ) {
                body.append(line);
            }
            reader.close();
            JSONObject json = new JSONObject(body.toString());
            // For example, {"count":3,"ext":"png"} gives three cells. A missing key throws and
            // takes the catch path.
            final int count = json.getInt("count");
            final String extension = json.getString("ext");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    imageCount = count;
                    ext = extension;
                    // A count of 0 or less adds no cells and leaves the grid empty.
                    for (int i = 0; i < count; i++) {
                        Image image = new Image();
                        image.setSmall(picture + (i + 1) + "." + ext);
                        images.add(image);
                    }
                    mAdapter.notifyDataSetChanged();
                    pDialog.dismiss();
                }
            });
        } catch (final Exception e) {
            // Any failure, such as an unreachable host, bad JSON or a missing key, still closes
            // the dialog and leaves the grid empty, with the message shown in a toast.
            Log.e("GifHeaderParser", "Json parsing error: " + e.getMessage());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    pDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "Could not load the pictures: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        }
    }
}
