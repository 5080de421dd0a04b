package com.branoro.indian.army.uniform_changer.UI;

import androidx.appcompat.app.AppCompatActivity;

/**
 * What back does on the screens that hand it here.
 */
public class ExitDialogHelper {

    /**
     * Runs the activity's default back handling, which leaves the screen.
     */
    public static void handleBack(AppCompatActivity activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
