/*
 * Stand-in for play-services-ads' full-screen InterstitialAd, which no registry here serves. There
 * is no ad service here, so a request never loads one and isLoaded() stays false.
 */
package com.google.android.gms.ads;

import android.content.Context;

import c.b.b.a.a.c_2;
import c.b.b.a.a.e_2;

public class InterstitialAd {

    private c_2 adListener;

    public InterstitialAd(Context context) {
    }

    /** Loads an ad for the request: none ever loads here. */
    public void a(e_2 request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    /** Shows a loaded ad; with none loaded it shows nothing. */
    public void show() {
    }
}
