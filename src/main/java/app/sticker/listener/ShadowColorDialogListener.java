/*
 * Opens a color picker seeded with the editor's shadow color. OK collapses the shadow panel and
 * sends the color to applyColor with 1; Cancel leaves everything as it was.
 */
package app.sticker.listener;

import android.view.View;

import com.branoro.indian.army.uniform_changer.UI.Add_Text;

import yuku.ambilwarna.AmbilWarnaDialog;

public class ShadowColorDialogListener implements View.OnClickListener {

    public final Add_Text editor;

    public ShadowColorDialogListener(Add_Text editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        new AmbilWarnaDialog(editor, editor.shadowColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                editor.shadowPanel.collapse(500);
                // Passes 1, as TextColorSwatchItemListener does.
                editor.applyColor(color, 1);
            }
        }).show();
    }
}
