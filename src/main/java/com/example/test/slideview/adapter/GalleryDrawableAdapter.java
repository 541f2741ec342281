/*
 * Binds each cell to a drawable looked up by name: the entry's small plus the cell position. So
 * small "dp" at position 4 loads drawable dp4.
 */
package com.example.test.slideview.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.example.test.slideview.model.Image;

import java.util.ArrayList;

/**
 * GalleryAdapter's cells for the offline grids: cell n shows drawable small + n, the same name
 * ImageViewPager loads for that position.
 */
public class GalleryDrawableAdapter extends GalleryAdapter {

    public GalleryDrawableAdapter(Context context, ArrayList<Image> images) {
        super(context, images);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        String name = images.get(position).getSmall() + position;
        // getIdentifier gives 0 when no drawable has that name.
        int resID = mContext.getResources().getIdentifier(name, "drawable", mContext.getPackageName());
        Glide.with(mContext).load(resID).into(holder.thumbnail);
    }
}
