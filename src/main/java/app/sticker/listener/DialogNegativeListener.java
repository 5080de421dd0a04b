package app.sticker.listener;

import android.view.View;

import com.branoro.indian.army.uniform_changer.UI.Activity_Start;

/**
 * The exit dialog's exit button: closes every screen of the app.
 */
public class DialogNegativeListener implements View.OnClickListener {
    public final Activity_Start activity;

    public DialogNegativeListener(Activity_Start activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finishAffinity();
    }
}
