/*
 * Shows the hint view while the text input is empty and hides it as soon as it holds any text.
 */
package app.sticker.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.branoro.indian.army.uniform_changer.UI.Add_Text;

public class HintVisibilityWatcher implements TextWatcher {
    public final Add_Text editor;

    public HintVisibilityWatcher(Add_Text editor) {
        this.editor = editor;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() == 0) {
            editor.hintView.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hint takes no layout space while text is present.
            editor.hintView.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
