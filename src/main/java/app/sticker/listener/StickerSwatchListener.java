/*
 * Uses a texture swatch as the text background. It looks up the drawable named btxt plus the
 * position, scales it to the text input's size, and shows it in the background image.
 */
package app.sticker.listener;

import android.view.View;

import com.branoro.indian.army.uniform_changer.UI.Add_Text;

import app.sticker.adapter.listener.SwatchSelectListener;

public class StickerSwatchListener implements SwatchSelectListener {
    public final Add_Text editor;

    public StickerSwatchListener(Add_Text editor) {
        this.editor = editor;
    }

    @Override
    public void onSwatchSelected(View view, int position) {
        editor.backgroundImage.setVisibility(View.VISIBLE);
        // Position 3 resolves drawable btxt3. The same name is stored in backgroundName, and
        // backgroundColor is zeroed.
        int imageId = editor.getResources().getIdentifier("btxt" + String.valueOf(position), "drawable", editor.getPackageName());
        editor.backgroundName = "btxt" + String.valueOf(position);
        editor.backgroundColor = 0;
        editor.backgroundImage.setImageBitmap(editor.loadScaledBitmap(editor, imageId, editor.textInput.getWidth(), editor.textInput.getHeight()));
        if (editor.backgroundOpacityBar.getProgress() < 5) {
            editor.backgroundOpacityBar.setProgress(150);
            editor.backgroundImage.setAlpha(0.5882353F);
        }
        editor.backgroundTexturePanel.collapse(500);
    }
}
