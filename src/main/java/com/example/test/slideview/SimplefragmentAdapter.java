/*
 * Supplies three tabs titled "Love", "Quotes" and "More", backed by Fragmentclass1, Fragmentclass2
 * and Fragmentclass10 for positions 0, 1 and 2.
 */
package com.example.test.slideview;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class SimplefragmentAdapter extends FragmentPagerAdapter{

    private String tabtitle[]= {"Love","Quotes","More"};
    /**
     * Has to match the length of tabtitle, since getPageTitle indexes that array with every
     * position up to this count.
     */
    private int pagecount = 3;
    Context context;
    public SimplefragmentAdapter(FragmentManager fm,Context context) {
        super(fm);
        this.context=context;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position outside 0 to 2 falls through to a plain, empty Fragment.
        Fragment fragment=new Fragment();
        if(position==0){
            fragment=new Fragmentclass1();
        }
        else if(position==1){
            fragment=new Fragmentclass2();
        }

        else if(position==2){
            fragment=new Fragmentclass10();
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return pagecount;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // A position outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        return tabtitle[position];
    }
}
