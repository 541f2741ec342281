// Stand-in for Google's ads library (not served here): what the app hears of an ad.
package com.google.android.gms.ads;

/**
 * The library's class also has onAdLoaded.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
