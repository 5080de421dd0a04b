package app.sticker.listener;

import android.view.View;

import com.google.android.gms.ads.AdView;
import com.branoro.indian.army.uniform_changer.UI.MyCreations;

import c.b.b.a.a.c_2;

/**
 * Shows the banner on the creations screen when the ad callback e() fires.
 */
public class MyCreationsAdListener extends c_2 {
    public final MyCreations creations;
    public final AdView adView;

    public MyCreationsAdListener(MyCreations creations, AdView adView) {
        this.creations = creations;
        this.adView = adView;
    }

    @Override
    public void e() {
        // The view becomes visible only once e() is called.
        adView.setVisibility(View.VISIBLE);
    }
}
