package app.sticker;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Base of the screens that may show a full-screen ad between two steps.
 */
public class BaseActivity extends AppCompatActivity {

    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the interstitial when show is true and one is loaded, and returns true:
     * afterAd.onAdClosed() then runs when the ad is closed. Otherwise nothing is shown and it returns
     * false, so the caller goes on at once.
     */
    public boolean showAdThen(boolean show, AdListener afterAd) {
        if (show && interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(afterAd);
            interstitialAd.show();
            return true;
        }
        return false;
    }
}
