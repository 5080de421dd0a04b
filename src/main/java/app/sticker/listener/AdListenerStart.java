package app.sticker.listener;

import android.view.View;

import com.branoro.indian.army.uniform_changer.UI.Activity_Start;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Shows the banner on the start screen when an ad has loaded.
 */
public class AdListenerStart extends AdListener {
    public final Activity_Start start;
    public final AdView adView;

    public AdListenerStart(Activity_Start start, AdView adView) {
        this.start = start;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        adView.setVisibility(View.VISIBLE);
    }
}
