/*
 * Opens a color picker seeded with the editor's outline color. Confirming collapses the outline
 * panel and passes the chosen color to applyColor with 2; cancelling changes nothing.
 */
package app.sticker.listener;

import android.view.View;

import com.branoro.indian.army.uniform_changer.UI.Add_Text;

import yuku.ambilwarna.AmbilWarnaDialog;

public class OutlineColorDialogListener implements View.OnClickListener {

    public final Add_Text editor;

    public OutlineColorDialogListener(Add_Text editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        new AmbilWarnaDialog(editor, editor.outlineColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                editor.outlinePanel.collapse(500);
                // The second argument 2 is the same one the text color swatch passes.
                editor.applyColor(color, 2);
            }
        }).show();
    }
}
