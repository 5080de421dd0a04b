package app.sticker.listener;

import android.graphics.Color;
import android.view.View;

import com.branoro.indian.army.uniform_changer.UI.Add_Text;

import app.sticker.adapter.listener.SwatchSelectListener;

/**
 * Fills the text background with a solid swatch color and drops any texture image.
 */
public class BackgroundColorSwatchListener implements SwatchSelectListener {
    public final Add_Text editor;

    public BackgroundColorSwatchListener(Add_Text editor) {
        this.editor = editor;
    }

    @Override
    public void onSwatchSelected(View view, int position) {
        // "0" is the marker for a plain color background; StickerSwatchListener stores a drawable
        // name here instead.
        editor.backgroundName = "0";
        editor.backgroundColor = Color.parseColor(editor.colorCodes[position]);
        // The bitmap is cleared first, otherwise a texture image would be drawn over the new
        // background color.
        editor.backgroundImage.setImageBitmap(null);
        editor.backgroundImage.setBackgroundColor(editor.backgroundColor);
        editor.backgroundImage.setVisibility(View.VISIBLE);
        editor.backgroundColorPanel.collapse(500);
        // A bar reading under 5 would leave the background nearly invisible, so the bar goes to
        // 150 and the alpha to match it.
        if (editor.backgroundOpacityBar.getProgress() < 5) {
            editor.backgroundOpacityBar.setProgress(150);
            // 150/255 opacity
            editor.backgroundImage.setAlpha(0.5882353F);
        }
    }
}
