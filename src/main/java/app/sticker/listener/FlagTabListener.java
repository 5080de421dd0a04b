/*
 * Handles a tap on the flag tab. It clears button highlights and the sticker selection, shows the
 * sticker button row, marks the flag and stickers buttons active, and shows the flag set as a
 * three-column grid in the shared recycler view.
 */
package app.sticker.listener;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.branoro.indian.army.uniform_changer.R;
import com.branoro.indian.army.uniform_changer.UI.Activity_IndianArmy_SetImage;

import app.sticker.adapter.StickerAdapter;

public class FlagTabListener implements View.OnClickListener {
    public final Activity_IndianArmy_SetImage activity;

    public FlagTabListener(Activity_IndianArmy_SetImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.resetButtons();
        activity.clearStickerSelection();
        Activity_IndianArmy_SetImage.stickerButtonsLayout.setVisibility(View.VISIBLE);
        // Set after resetButtons, so these active drawables are the ones left on the two buttons.
        activity.flagsButton.setBackgroundResource(R.drawable.stk_flag1);
        activity.stickersButton.setBackgroundResource(R.drawable.sticker1);
        activity.stickerRecyclerView.setVisibility(View.VISIBLE);
        activity.stickerRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        activity.stickerBoard = new StickerAdapter(activity, Activity_IndianArmy_SetImage.flags);
        activity.stickerRecyclerView.setAdapter(activity.stickerBoard);
    }
}
