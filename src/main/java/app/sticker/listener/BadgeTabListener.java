/*
 * Handles a tap on the badge tab. It clears button highlights and the sticker selection, shows the
 * sticker button row, marks the badge and stickers buttons active, and fills the shared recycler
 * view with a fresh three-column grid of the badge set.
 */
package app.sticker.listener;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.branoro.indian.army.uniform_changer.R;
import com.branoro.indian.army.uniform_changer.UI.Activity_IndianArmy_SetImage;

import app.sticker.adapter.StickerAdapter;

public class BadgeTabListener implements View.OnClickListener {
    public final Activity_IndianArmy_SetImage activity;

    public BadgeTabListener(Activity_IndianArmy_SetImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Runs before the two backgrounds below are set, so those drawables are the ones left on
        // the badge and stickers buttons.
        activity.resetButtons();
        activity.clearStickerSelection();
        Activity_IndianArmy_SetImage.stickerButtonsLayout.setVisibility(View.VISIBLE);
        activity.badgeButton.setBackgroundResource(R.drawable.stk_badge1);
        activity.stickersButton.setBackgroundResource(R.drawable.sticker1);
        activity.stickerRecyclerView.setVisibility(View.VISIBLE);
        activity.stickerRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        activity.stickerBoard = new StickerAdapter(activity, Activity_IndianArmy_SetImage.badges);
        activity.stickerRecyclerView.setAdapter(activity.stickerBoard);
    }
}
