/*
 * Clears the sticker selection on any touch of the view it is attached to.
 */
package app.sticker.listener;

import android.view.MotionEvent;
import android.view.View;

import com.branoro.indian.army.uniform_changer.UI.Activity_IndianArmy_SetImage;

public class TouchHideListener implements View.OnTouchListener {
    public final Activity_IndianArmy_SetImage activity;

    public TouchHideListener(Activity_IndianArmy_SetImage activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.clearStickerSelection();
        // Returning false leaves the event unconsumed, so the view's other touch handling still
        // runs.
        return false;
    }
}
