/*
 * Dialog button handler that dismisses the dialog it is attached to, whichever button was pressed,
 * since the which value is not checked.
 */
package app.sticker.listener;

import android.content.DialogInterface;

import com.branoro.indian.army.uniform_changer.UI.Activity_IndianArmy_SetImage;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public final Activity_IndianArmy_SetImage activity;

    public DismissDialogListener(Activity_IndianArmy_SetImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
