/*
 * Stand-in for AndroidX's AlertController, which no registry here serves: b_2 holds an AlertDialog
 * builder's params, which b.b.k.g.a_2.a() reads.
 */
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.view.View;

public class AlertController {

    public static class b_2 {
        /** The message. */
        public CharSequence h;
        /** The positive button's text and listener. */
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        /** The negative button's text and listener. */
        public CharSequence k;
        public DialogInterface.OnClickListener l;
        /** The custom view, or else the layout id of one. */
        public View t;
        public int s;
        /** Whether the custom view's spacing was given; the platform dialog's own spacing is used either way. */
        public boolean u;
    }
}
