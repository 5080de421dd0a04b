/*
 * Clears button highlights and the sticker selection, then starts a fresh SaveImageTask.
 */
package app.sticker.listener;

import android.view.View;

import com.branoro.indian.army.uniform_changer.UI.Activity_IndianArmy_SetImage;

public class LoadStickersClickListener implements View.OnClickListener {
    public final Activity_IndianArmy_SetImage activity;

    public LoadStickersClickListener(Activity_IndianArmy_SetImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.resetButtons();
        activity.clearStickerSelection();
        // The task is an inner class, so it is built from this activity instance; it is given an
        // empty two-element Void array.
        activity.new SaveImageTask().execute(new Void[2]);
    }
}
