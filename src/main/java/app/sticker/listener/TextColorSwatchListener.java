/*
 * Parses the color code at the chosen swatch position and sends it to applyColor with 2, the same
 * value the outline color picker passes.
 */
package app.sticker.listener;

import android.graphics.Color;
import android.view.View;

import com.branoro.indian.army.uniform_changer.UI.Add_Text;

import app.sticker.adapter.listener.SwatchSelectListener;

public class TextColorSwatchListener implements SwatchSelectListener {
    public final Add_Text editor;

    public TextColorSwatchListener(Add_Text editor) {
        this.editor = editor;
    }

    @Override
    public void onSwatchSelected(View view, int position) {
        editor.applyColor(Color.parseColor(editor.colorCodes[position]), 2);
    }
}
