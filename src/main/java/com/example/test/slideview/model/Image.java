/*
 * Holds one string, small, which stays null until setSmall is called.
 */
package com.example.test.slideview.model;

/**
 * One grid entry: a drawable name prefix for the offline grids, a picture URL for the online one.
 */
public class Image {
    private String small;

    public String getSmall() {
        return small;
    }

    public void setSmall(String small) {
        this.small = small;
    }
}
