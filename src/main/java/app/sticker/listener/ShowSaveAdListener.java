/*
 * Ad callback for the image viewer's banner that reveals the AdView once an ad arrives.
 */
package app.sticker.listener;

import android.view.View;

import com.branoro.indian.army.uniform_changer.UI.Activity_ShowSaveImage;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Shows the banner on the image viewer when an ad has loaded.
 */
public class ShowSaveAdListener extends AdListener {
    public final Activity_ShowSaveImage viewer;
    public final AdView adView;

    public ShowSaveAdListener(Activity_ShowSaveImage viewer, AdView adView) {
        this.viewer = viewer;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        // Only a successful load reveals it; a failed load leaves its visibility unchanged.
        adView.setVisibility(View.VISIBLE);
    }
}
