/*
 * Stand-in for AndroidX's ContextCompat (b.i.e.a_2), which no registry here serves.
 */
package b.i.e;

import android.content.Context;

public class a_2 {

    /** Returns PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
