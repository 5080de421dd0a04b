package app.sticker.adapter;

import com.branoro.indian.army.uniform_changer.UI.Activity_IndianArmy_SetImage;

/**
 * The grid of uniforms; a tap adds the tapped suit to the editor as a sticker.
 */
public class StickerSetting extends StickerAdapter {

    public StickerSetting(Activity_IndianArmy_SetImage activity, int[] suits) {
        super(activity, suits);
    }
}
