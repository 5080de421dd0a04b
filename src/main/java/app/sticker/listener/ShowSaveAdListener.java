package app.sticker.listener;

import android.view.View;

import c.b.b.a.a.c_2;

import com.branoro.indian.army.uniform_changer.UI.Activity_ShowSaveImage;
import com.google.android.gms.ads.AdView;

/**
 * Shows the banner on the image viewer when the ad callback e() fires.
 */
public class ShowSaveAdListener extends c_2 {
    public final Activity_ShowSaveImage viewer;
    public final AdView adView;

    public ShowSaveAdListener(Activity_ShowSaveImage viewer, AdView adView) {
        this.viewer = viewer;
        this.adView = adView;
    }

    @Override
    public void e() {
        adView.setVisibility(View.VISIBLE);
    }
}
