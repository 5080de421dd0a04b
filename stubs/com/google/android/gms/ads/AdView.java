/*
 * Stand-in for play-services-ads' banner AdView, which no registry here serves. There is no ad
 * service here, so a request never loads an ad and the listener is never told of one: the banner
 * stays as the layout leaves it (gone).
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads an ad for the request: none ever loads here. */
    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
