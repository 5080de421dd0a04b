/*
 * Stand-in for play-services-ads' full-screen InterstitialAd, which no registry here serves. There
 * is no ad service here, so a request never loads one and isLoaded() stays false.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    /** Loads an ad for the request: none ever loads here. */
    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Shows a loaded ad; with none loaded it shows nothing. */
    public void show() {
    }
}
