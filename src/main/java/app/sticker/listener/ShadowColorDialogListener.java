package app.sticker.listener;

import android.view.View;

import com.branoro.indian.army.uniform_changer.UI.Add_Text;

import f.a.g;

/**
 * Color picker for the text shadow, seeded with the current shadow color.
 */
public class ShadowColorDialogListener implements View.OnClickListener {

    public final Add_Text editor;

    public ShadowColorDialogListener(Add_Text editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        new g(editor, editor.shadowColor, new g.a_2() {
            @Override
            public void b(g dialog) {
            }

            @Override
            public void a(g dialog, int color) {
                editor.shadowPanel.collapse(500);
                // Mode 1 is the same mode used by TextColorSwatchItemListener.
                editor.applyColor(color, 1);
            }
        }).a.show();
    }
}
