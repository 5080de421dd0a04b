/*
 * Applies a font chosen from the font list to the text input and marks that row as selected in the
 * font adapter.
 */
package app.sticker.listener;

import android.graphics.Typeface;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;

import com.branoro.indian.army.uniform_changer.UI.Add_Text;

public class FontItemClickListener implements AdapterView.OnItemClickListener {

    public final Add_Text editor;

    public FontItemClickListener(Add_Text editor) {
        this.editor = editor;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        editor.fontPath = editor.fontAdapter.fontPaths[position];
        // The text is read before the typeface change and written back after it, keeping the same
        // content while the field is re-rendered in the new font.
        Editable text = editor.textInput.getText();
        editor.textInput.setTypeface(Typeface.createFromAsset(editor.getAssets(), editor.fontPath));
        editor.textInput.setText(text);
        editor.textInput.invalidate();
        editor.fontAdapter.selectedPosition = position;
        editor.fontAdapter.notifyDataSetChanged();
    }
}
