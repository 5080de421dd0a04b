package app.sticker.listener;

import android.view.View;

import com.google.android.gms.ads.AdView;
import com.branoro.indian.army.uniform_changer.UI.Select_Gender;

import c.b.b.a.a.c_2;

/**
 * Shows the banner on the gender screen when the ad callback e() fires.
 */
public class GenderAdListener extends c_2 {
    public final Select_Gender gender;
    public final AdView adView;

    public GenderAdListener(Select_Gender gender, AdView adView) {
        this.gender = gender;
        this.adView = adView;
    }

    @Override
    public void e() {
        adView.setVisibility(View.VISIBLE);
    }
}
