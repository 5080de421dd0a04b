package app.sticker.listener;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.branoro.indian.army.uniform_changer.UI.Select_Gender;

/**
 * Shows the banner on the gender screen when an ad has loaded.
 */
public class GenderAdListener extends AdListener {
    public final Select_Gender activity;
    public final AdView adView;

    public GenderAdListener(Select_Gender activity, AdView adView) {
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        adView.setVisibility(View.VISIBLE);
    }
}
