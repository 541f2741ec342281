/*
 * Puts SimplefragmentAdapter's fragments into the layout's ViewPager and chooses the first page
 * from the intent's stringvalue extra.
 */
package com.example.test.slideview;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import emoicons.com.slides.R;

/**
 * The offline tabs. GalleryActivity opens it with "stringvalue" offlinedp, which starts on Love,
 * or English, which starts on Quotes.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new SimplefragmentAdapter(getSupportFragmentManager(), this));
        // Only English moves to page 1. Every other value stays on page 0, a missing extra (null)
        // included, and putting the constant on the left keeps null from throwing.
        if ("English".equals(getIntent().getStringExtra("stringvalue"))) {
            viewPager.setCurrentItem(1);
        }
    }
}
