package app.sticker.listener;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.branoro.indian.army.uniform_changer.UI.Activity_Start;

/**
 * The exit dialog's stay button: closes the dialog, and the user stays on the start screen.
 */
public class DialogPositiveListener implements View.OnClickListener {
    public final Activity_Start activity;
    public final AlertDialog dialog;

    public DialogPositiveListener(Activity_Start activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
