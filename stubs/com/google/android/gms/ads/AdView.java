/*
 * Stand-in for play-services-ads' banner AdView, which no registry here serves. There is no ad
 * service here, so a request never loads an ad and the listener is never told of one: the banner
 * stays as the layout leaves it (gone).
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import c.b.b.a.a.c_2;
import c.b.b.a.a.e_2;

public class AdView extends View {

    private c_2 adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads an ad for the request: none ever loads here. */
    public void a(e_2 request) {
    }

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }
}
