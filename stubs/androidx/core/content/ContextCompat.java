/*
 * Stand-in for AndroidX's ContextCompat, which no registry here serves.
 */
package androidx.core.content;

import android.content.Context;

public class ContextCompat {

    /** Returns PERMISSION_GRANTED or PERMISSION_DENIED. */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
