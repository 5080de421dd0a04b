/*
 * Dialog button handler that opens the MyCreations screen, going through forwardToBase first. When
 * that call returns true, dismissing and starting the screen are left to the listener's
 * onAdClosed. When it returns false, both happen at once.
 */
package app.sticker.listener;

import android.content.DialogInterface;
import android.content.Intent;

import com.branoro.indian.army.uniform_changer.UI.Activity_IndianArmy_SetImage;
import com.branoro.indian.army.uniform_changer.UI.MyCreations;
import com.google.android.gms.ads.AdListener;

public class MyCreationsDialogListener implements DialogInterface.OnClickListener {
    public final Activity_IndianArmy_SetImage activity;

    public MyCreationsDialogListener(Activity_IndianArmy_SetImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Opens the creations screen right away, or later from the callback
        if (!Activity_IndianArmy_SetImage.forwardToBase(activity, true, new AdListener() {
            @Override
            public void onAdClosed() {
                dialog.dismiss();
                activity.startActivity(new Intent(activity, MyCreations.class));
            }
        })) {
            // Handles a false return, so the screen still opens when the callback is not used.
            dialog.dismiss();
            activity.startActivity(new Intent(activity, MyCreations.class));
        }
    }
}
