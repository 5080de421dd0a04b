/*
 * Toggles the sticker button row. If the row is gone, the buttons are reset, the stickers button
 * is marked active and the row is shown; otherwise only resetButtons runs.
 */
package app.sticker.listener;

import android.view.View;

import com.branoro.indian.army.uniform_changer.R;
import com.branoro.indian.army.uniform_changer.UI.Activity_IndianArmy_SetImage;

public class ToggleStickerPanelListener implements View.OnClickListener {
    public final Activity_IndianArmy_SetImage activity;

    public ToggleStickerPanelListener(Activity_IndianArmy_SetImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.clearStickerSelection();

        // The row's current visibility is the toggle state, so no separate flag is kept.
        if (Activity_IndianArmy_SetImage.stickerButtonsLayout.getVisibility() == View.GONE) {
            activity.resetButtons();
            activity.stickersButton.setBackgroundResource(R.drawable.sticker1);
            Activity_IndianArmy_SetImage.stickerButtonsLayout.setVisibility(View.VISIBLE);
        } else {
            activity.resetButtons();
        }
    }
}
