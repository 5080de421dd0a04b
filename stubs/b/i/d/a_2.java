/*
 * Stand-in for AndroidX's ActivityCompat (b.i.d.a_2), which no registry here serves.
 */
package b.i.d;

import android.app.Activity;

public class a_2 {

    /** Requests the permissions; the answer comes to the activity's onRequestPermissionsResult. */
    public static void i(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
