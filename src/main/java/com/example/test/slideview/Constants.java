/*
 * Holds fixed values for the app: a developer-mode flag, two string keys grouped under Extra, two
 * pairs of remote web addresses (each a JSON file plus a path prefix), and store URIs for rating
 * this app and opening five related app listings. The class is final and its constructor private,
 * so members are reached only statically.
 */
package com.example.test.slideview;

/**
 * Configuration and constant values for application
 */
public final class Constants {

    public static class Config {
        public static final boolean DEVELOPER_MODE = false;
    }

    public static class Extra {
        public static final String FRAGMENT_INDEX = "com.nostra13.example.universalimageloader.FRAGMENT_INDEX";
        public static final String IMAGE_POSITION = "com.nostra13.example.universalimageloader.IMAGE_POSITION";
    }

    /**
     * Despite its name, this holds a store web address, not a display name.
     */
    public static final String APP_NAME = "https://play.google.com/store/apps/details?id=com.example.stickersforfb&hl=en";

    public static final String LINK_stickerapp = "http://www.stickerhost.example/json/Stickers/fb/fbstickers.json";
    public static final String LINK_stickerCategory = "http://www.stickerhost.example/images/categorystickers/example/fbstickers/Artboard";

    public static final String LINK_DpAPP = "http://www.stickerhost.example/json/homelink/dp.json";
    public static final String LINK_DpCategory = "http://www.stickerhost.example/images/dpandstatus/example/dpstatuslink/Artboard";

    /**
     * The market scheme opens the store app directly instead of a browser page.
     */
    public static final String  ACCOUNT_RATE = "market://details?id=com.example.stickersforfb";

    // Moreapps
    public static final String openapp1 = "market://details?id=com.example.romanticstickers";
    public static final String openapp2 = "market://details?id=com.example.goodeveningstickers";
    public static final String openapp3 = "market://details?id=com.example.lovestickers";
    public static final String openapp4 = "market://details?id=com.example.breakup";
    public static final String openapp5 = "market://details?id=com.example.stickersforwhatsapp";



    /**
     * Blocks instantiation; every member here is static.
     */
    private Constants() {
    }
}
