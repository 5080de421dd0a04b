/*
 * Handles a tap on the cap tab. It clears button highlights and the sticker selection, shows the
 * sticker button row, marks the cap and stickers buttons active, and loads the cap set into the
 * shared recycler view as a three-column grid.
 */
package app.sticker.listener;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.branoro.indian.army.uniform_changer.R;
import com.branoro.indian.army.uniform_changer.UI.Activity_IndianArmy_SetImage;

import app.sticker.adapter.StickerAdapter;

public class CapTabListener implements View.OnClickListener {
    public final Activity_IndianArmy_SetImage activity;

    public CapTabListener(Activity_IndianArmy_SetImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.resetButtons();
        activity.clearStickerSelection();
        Activity_IndianArmy_SetImage.stickerButtonsLayout.setVisibility(View.VISIBLE);
        activity.capsButton.setBackgroundResource(R.drawable.stk_cap1);
        activity.stickersButton.setBackgroundResource(R.drawable.sticker1);
        activity.stickerRecyclerView.setVisibility(View.VISIBLE);
        activity.stickerRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        // A new adapter is built on every tap and stored on the activity, replacing the previous
        // stickerBoard.
        activity.stickerBoard = new StickerAdapter(activity, Activity_IndianArmy_SetImage.caps);
        activity.stickerRecyclerView.setAdapter(activity.stickerBoard);
    }
}
