/*
 * Handles a tap on the others tab. It clears highlights and the sticker selection, shows the
 * sticker button row, marks the glasses and stickers buttons active, and loads the glasses set
 * into the shared recycler view as a three-column grid.
 */
package app.sticker.listener;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.branoro.indian.army.uniform_changer.R;
import com.branoro.indian.army.uniform_changer.UI.Activity_IndianArmy_SetImage;

import app.sticker.adapter.StickerAdapter;

public class OthersTabListener implements View.OnClickListener {
    public final Activity_IndianArmy_SetImage activity;

    public OthersTabListener(Activity_IndianArmy_SetImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.resetButtons();
        activity.clearStickerSelection();
        Activity_IndianArmy_SetImage.stickerButtonsLayout.setVisibility(View.VISIBLE);
        activity.glassesButton.setBackgroundResource(R.drawable.stk_others);
        activity.stickersButton.setBackgroundResource(R.drawable.sticker1);
        activity.stickerRecyclerView.setVisibility(View.VISIBLE);
        activity.stickerRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        // The grid uses the activity's shared glasses array, and a new adapter replaces
        // stickerBoard on each tap.
        activity.stickerBoard = new StickerAdapter(activity, Activity_IndianArmy_SetImage.glasses);
        activity.stickerRecyclerView.setAdapter(activity.stickerBoard);
    }
}
