/*
 * Stand-in for AndroidX's ActivityCompat, which no registry here serves.
 */
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {

    /** Requests the permissions; the answer comes to the activity's onRequestPermissionsResult. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
