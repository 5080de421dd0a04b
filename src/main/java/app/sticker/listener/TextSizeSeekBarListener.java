/*
 * Sets the text input's size directly from the seek bar's progress on each change.
 */
package app.sticker.listener;

import android.widget.SeekBar;

import com.branoro.indian.army.uniform_changer.UI.Add_Text;

public class TextSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final Add_Text editor;

    public TextSizeSeekBarListener(Add_Text editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The one-argument setTextSize reads the value as scaled pixels, so progress 24 gives 24sp
        // text; 0 is passed through unchanged.
        editor.textInput.setTextSize(progress);
        editor.textInput.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
