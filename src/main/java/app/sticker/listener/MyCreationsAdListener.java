package app.sticker.listener;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.branoro.indian.army.uniform_changer.UI.MyCreations;

/**
 * Shows the banner on the creations screen when an ad has loaded.
 */
public class MyCreationsAdListener extends AdListener {
    public final MyCreations creations;
    public final AdView adView;

    public MyCreationsAdListener(MyCreations creations, AdView adView) {
        this.creations = creations;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        // The view becomes visible only once an ad has loaded.
        adView.setVisibility(View.VISIBLE);
    }
}
