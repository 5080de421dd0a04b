/*
 * Stand-in for AndroidX's AlertDialog (b.b.k.g) and its Builder (g.a_2), which no registry here
 * serves: the builder's params (field a) become a platform AlertDialog.
 */
package b.b.k;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertController;

public class g extends AlertDialog {

    protected g(Context context, int theme) {
        super(context, theme);
    }

    public static class a_2 {
        public final AlertController.b_2 a = new AlertController.b_2();
        private final Context context;
        private final int theme;

        public a_2(Context context) {
            this(context, 0);
        }

        public a_2(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }

        /** Creates the dialog from the params. */
        public g a() {
            g dialog = new g(context, theme);
            if (a.h != null) {
                dialog.setMessage(a.h);
            }
            if (a.i != null) {
                dialog.setButton(BUTTON_POSITIVE, a.i, a.j);
            }
            if (a.k != null) {
                dialog.setButton(BUTTON_NEGATIVE, a.k, a.l);
            }
            if (a.t != null) {
                dialog.setView(a.t);
            } else if (a.s != 0) {
                dialog.setView(LayoutInflater.from(context).inflate(a.s, null));
            }
            return dialog;
        }
    }
}
