/*
 * Opens the effects grid when the activity's effects flag is false, showing the effect backgrounds
 * in a three-column StickerPanel. When the flag is true, the tap only clears the selection and
 * calls resetButtons.
 */
package app.sticker.listener;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.branoro.indian.army.uniform_changer.R;
import com.branoro.indian.army.uniform_changer.UI.Activity_IndianArmy_SetImage;

import app.sticker.adapter.StickerPanel;

public class ToggleEffectsPanelListener implements View.OnClickListener {
    public final Activity_IndianArmy_SetImage activity;

    public ToggleEffectsPanelListener(Activity_IndianArmy_SetImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.clearStickerSelection();
        // The flag is read before resetButtons, so the choice reflects the state from before this
        // tap. A new panel adapter is built each time the grid opens.
        boolean effectsMode = activity.effectsMode;
        activity.resetButtons();

        if (!effectsMode) {
            activity.effectsMode = true;
            activity.effectsButton.setBackgroundResource(R.drawable.effects1);
            activity.stickerRecyclerView.setVisibility(View.VISIBLE);
            activity.stickerRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
            activity.stickerPanel = new StickerPanel(activity, Activity_IndianArmy_SetImage.effectBackgrounds);
            activity.stickerRecyclerView.setAdapter(activity.stickerPanel);
        }
    }
}
