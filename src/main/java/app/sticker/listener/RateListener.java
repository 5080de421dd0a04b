package app.sticker.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.branoro.indian.army.uniform_changer.UI.Activity_Start;

/**
 * The exit dialog's rate button: opens the app's page in the store.
 */
public class RateListener implements View.OnClickListener {
    public final Activity_Start activity;

    public RateListener(Activity_Start activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
