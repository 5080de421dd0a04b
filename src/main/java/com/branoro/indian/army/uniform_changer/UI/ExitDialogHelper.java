package com.branoro.indian.army.uniform_changer.UI;

import b.b.k.j;

/**
 * What back does on the screens that hand it here.
 */
public class ExitDialogHelper {

    /**
     * Runs the activity's default back handling, which leaves the screen.
     */
    public static void handleBack(j activity) {
        activity.h_2.a();
    }
}
