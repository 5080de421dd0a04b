/*
 * Opens a color picker seeded with the current background color. OK turns the background into that
 * solid color, clears any texture bitmap, sets backgroundName to "0" and collapses both background
 * panels.
 */
package app.sticker.listener;

import android.view.View;

import com.branoro.indian.army.uniform_changer.UI.Add_Text;

import yuku.ambilwarna.AmbilWarnaDialog;

public class TextColorPickerClickListener implements View.OnClickListener {

    public final Add_Text editor;

    public TextColorPickerClickListener(Add_Text editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        new AmbilWarnaDialog(editor, editor.backgroundColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                editor.backgroundName = "0";
                editor.backgroundColor = color;
                // Clearing the bitmap is needed because an ImageView draws its image over its
                // background, so a texture from the swatch listener would hide the new color.
                editor.backgroundImage.setImageBitmap(null);
                editor.backgroundImage.setBackgroundColor(editor.backgroundColor);
                editor.backgroundImage.setVisibility(View.VISIBLE);
                editor.backgroundColorPanel.collapse(500);
                editor.backgroundTexturePanel.collapse(500);
                // A bar reading under 5 is raised to 150, with alpha 150/255, so the new color
                // shows.
                if (editor.backgroundOpacityBar.getProgress() < 5) {
                    editor.backgroundOpacityBar.setProgress(150);
                    editor.backgroundImage.setAlpha(0.5882353F);
                }
            }
        }).show();
    }
}
