/*
 * Presents 145 entries named emoji in a three-column grid and opens a pager at the tapped one.
 * onCreateView inflates the layout and builds one Image per index, all with the same small name.
 * It then wires a GalleryDrawableAdapter and a touch listener. A click passes ImageViewPager the
 * name, the offlinestickers tag, the position and the total count. The list is regenerated on
 * every view creation.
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

public class Fragmentclass5 extends Fragment {


    private ProgressDialog pDialog;
    private RecyclerView recyclerView;
    private ArrayList<Image> images;
    private int selectedPosition;

    static class ViewHolder {

    }
    private GalleryDrawableAdapter mAdapter;

    /**
     * Set on each Image and sent as stickername. imageCount bounds the loop and is sent as count,
     * keeping the pager total equal to the grid size.
     */
    String stickerName ="emoji";
    int imageCount = 145;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View ll = inflater.inflate(R.layout.activity_fragmentclass, container, false);

        super.onCreate(savedInstanceState);
        recyclerView = ll.findViewById(R.id.recycler_view);

        images = new ArrayList<>();
        try{
            super.onCreate(savedInstanceState);

            // 145 over 3 leaves a remainder of 1, so the grid has 48 full rows plus a last row
            // holding a single cell.
            for (int i = 0; i < imageCount; i++) {
                Image image = new Image();
                image.setSmall(stickerName);
                images.add(image);
            }
            mAdapter = new GalleryDrawableAdapter(getActivity().getApplicationContext(), images);

            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 3);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mAdapter);
            recyclerView.addOnItemTouchListener(new GalleryAdapter.RecyclerTouchListener(getActivity().getApplicationContext(), recyclerView, new GalleryAdapter.ClickListener() {
                @Override
                public void onClick(View view, int position) {
                    selectedPosition = position;
                    Intent i = new Intent(getActivity().getApplicationContext(), ImageViewPager.class);
                    i.putExtra("stickername",stickerName);
                    i.putExtra("page", "offlinestickers");
                    // The tapped position becomes the start index. The lone cell in the final row
                    // is position 144, at row 144/3 = 48 and column 0.
                    i.putExtra("id", selectedPosition);
                    i.putExtra("count",imageCount);
                    startActivity(i);


                }

                @Override
                public void onLongClick(View view, int position) {
                } }));

        }
        catch (Exception e ){
            // Setup exceptions are logged and not rethrown. The view is still returned, possibly
            // with nothing bound to the grid.
            Log.e("GifHeaderParser", "Json parsing error: " + e.getMessage());
        }


        return ll;
    }

}
