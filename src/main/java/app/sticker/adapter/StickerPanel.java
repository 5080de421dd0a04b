package app.sticker.adapter;

import android.view.View;

import com.branoro.indian.army.uniform_changer.UI.Activity_IndianArmy_SetImage;

/**
 * The grid of effects; a tap lays the tapped effect over the photo and shows the bar that sets its
 * alpha. The first, empty, image is "no effect".
 */
public class StickerPanel extends StickerAdapter {

    public StickerPanel(Activity_IndianArmy_SetImage activity, int[] effects) {
        super(activity, effects);
    }

    @Override
    public void onItemClick(int position) {
        activity.effectImage.setImageResource(images[position]);
        activity.seekBar.setVisibility(View.VISIBLE);
    }
}
