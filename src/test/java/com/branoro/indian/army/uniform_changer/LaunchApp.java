/*
 * Launches the app in Robolectric from its launcher intent and follows the chain of activities it
 * starts. Each started intent that names a component is built and set up as the next screen. An
 * intent without a component is only printed by its action. The main looper is idled for three
 * seconds once, after the first screen only, so that timed starts get posted before the chain is
 * read.
 */
package com.branoro.indian.army.uniform_changer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The README's start command: starts the launcher activity and prints each screen that comes up. */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = show(intent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Each pass reads the queue of the current screen only, so intents still queued on a
        // screen that has been left are never read.
        while ((intent = shadowOf(screen).getNextStartedActivity()) != null) {
            if (intent.getComponent() == null) {
                System.out.println("  it asks the system: " + intent.getAction());
            } else {
                screen = show(intent);
            }
        }
    }

    private static Activity show(Intent intent) throws ClassNotFoundException {
        // Class.forName resolves the intent's component by name, and asSubclass throws
        // ClassCastException if that class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs the activity through create, start, resume and becoming visible before it
        // is returned.
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("Screen: " + type.getSimpleName());
        return screen;
    }
}
