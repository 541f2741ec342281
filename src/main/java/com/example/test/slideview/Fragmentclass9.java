/*
 * Shows a three-column grid of 118 sticker cells and opens ImageViewPager on the one tapped.
 * onCreateView fills a list with one Image per cell, each carrying the same prefix, then attaches
 * layout manager, animator, GalleryDrawableAdapter and a touch listener to the RecyclerView.
 * Tapping a cell sends the prefix, the "offlinestickers" mode, the tapped position and the total
 * count as extras, and ImageViewPager builds its drawable name from the prefix and the position.
 */
package com.example.test.slideview;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.test.slideview.adapter.GalleryAdapter;
import com.example.test.slideview.adapter.GalleryDrawableAdapter;
import com.example.test.slideview.model.Image;

import emoicons.com.slides.R;

import java.util.ArrayList;

public class Fragmentclass9 extends Fragment{

    private RecyclerView recyclerView;
    private GalleryDrawableAdapter mAdapter;
    private ArrayList<Image> images;
    private ProgressDialog pDialog;
    private int selectedPosition;
    /**
     * Sent as the "stickername" extra; ImageViewPager appends the tapped position to it, so
     * position 117 resolves the drawable named "product117".
     */
    String stickerPrefix = "product";
    /**
     * Sets both how many cells the loop creates (positions 0 to 117) and the "count" extra passed
     * to the viewer.
     */
    int imageCount = 118;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_fragmentclass, container, false);
        super.onCreate(savedInstanceState);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        images = new ArrayList<>();
        try {

            super.onCreate(savedInstanceState);
            // Every entry holds the same prefix, so only a cell's list position tells the cells
            // apart, and that position is what the click handler sends on.
            for (int i = 0; i < imageCount; i++) {
                Image b = new Image();

                b.setSmall(stickerPrefix);
                images.add(b);
            }
            mAdapter = new GalleryDrawableAdapter(getActivity().getApplicationContext(), images);

            // Three cells per row: 118 cells make 39 full rows plus a 40th row holding a single
            // cell.
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 3);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mAdapter);
            recyclerView.addOnItemTouchListener(new GalleryAdapter.RecyclerTouchListener(getActivity().getApplicationContext(), recyclerView, new clicklisteners()));

        }catch (Exception ex) {
            // Any exception during setup is only logged. The inflated view is still returned, so
            // the screen shows a grid that may be empty or missing its adapter or click handling.
            Log.e("GifHeaderParser", "Json parsing error: " + ex.getMessage());
        }
        return rootView;
    }
    private class clicklisteners implements GalleryAdapter.ClickListener
    {
        @Override
        public void onClick(View view, int position) {
            // The stored position goes out as "id", which the viewer uses both as its starting
            // page and as the numeric suffix of the drawable name.
            selectedPosition = position;
            Intent i = new Intent(getActivity().getApplicationContext(), ImageViewPager.class);
            i.putExtra("stickername",stickerPrefix);
            // This value selects the branch in ImageViewPager that loads a local drawable instead
            // of building pages from URLs.
            i.putExtra("page","offlinestickers");
            i.putExtra("id", selectedPosition);
            i.putExtra("count", imageCount);
            startActivity(i);
        }

        /**
         * A long press does nothing, so only a plain tap opens the viewer.
         */
        @Override
        public void onLongClick(View view, int position) {

        }
    }

    static class ViewHolder {

    }
}
