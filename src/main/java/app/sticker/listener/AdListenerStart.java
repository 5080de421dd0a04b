package app.sticker.listener;

import android.view.View;

import c.b.b.a.a.c_2;

import com.branoro.indian.army.uniform_changer.UI.Activity_Start;
import com.google.android.gms.ads.AdView;

/**
 * Shows the banner on the start screen when the ad callback e() fires.
 */
public class AdListenerStart extends c_2 {
    public final Activity_Start start;
    public final AdView adView;

    public AdListenerStart(Activity_Start start, AdView adView) {
        this.start = start;
        this.adView = adView;
    }

    @Override
    public void e() {
        adView.setVisibility(View.VISIBLE);
    }
}
