/*
 * Parses the color string at the chosen swatch position and hands it to applyColor with 1, the
 * same value the shadow color picker passes.
 */
package app.sticker.listener;

import android.graphics.Color;
import android.view.View;

import com.branoro.indian.army.uniform_changer.UI.Add_Text;

import app.sticker.adapter.listener.SwatchSelectListener;

public class TextColorSwatchItemListener implements SwatchSelectListener {
    public final Add_Text editor;

    public TextColorSwatchItemListener(Add_Text editor) {
        this.editor = editor;
    }

    @Override
    public void onSwatchSelected(View view, int position) {
        editor.applyColor(Color.parseColor(editor.colorCodes[position]), 1);
    }
}
