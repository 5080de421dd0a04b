/*
 * Stand-in for play-services-ads' AdListener, which no registry here serves.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }
}
