/*
 * Stand-in for AndroidX's AppCompatActivity (b.b.k.j in the decompiled code), which no registry here
 * serves. B() wraps the platform action bar; h_2.a() is the default back handling; j.a.f is the
 * fragment manager that a fragment pager adapter takes.
 */
package b.b.k;

import android.app.ActionBar;
import android.app.Activity;

import androidx.fragment.app.FragmentManager;

public class j extends Activity {

    public final BackDispatcher h_2 = new BackDispatcher(super::onBackPressed);
    public final FragmentController j = new FragmentController();
    private final SupportActionBar supportActionBar = new SupportActionBar();

    public SupportActionBar B() {
        return supportActionBar;
    }

    /** Runs the activity's default back handling: with nothing else to go back to, the activity finishes. */
    public static final class BackDispatcher {
        private final Runnable fallback;

        BackDispatcher(Runnable fallback) {
            this.fallback = fallback;
        }

        public void a() {
            fallback.run();
        }
    }

    public static final class FragmentController {
        public final FragmentHost a = new FragmentHost();
    }

    public static final class FragmentHost {
        public final FragmentManager f = new FragmentManager();
    }

    /** The support action bar's calls, made on the platform action bar of the activity's theme. */
    public final class SupportActionBar {

        /** Hides the action bar. */
        public void f() {
            ActionBar bar = getActionBar();
            if (bar != null) {
                bar.hide();
            }
        }

        /** Shows or hides the up arrow. */
        public void n(boolean showHomeAsUp) {
            ActionBar bar = getActionBar();
            if (bar != null) {
                bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
            }
        }

        /** Makes the home button clickable, so that it reaches onOptionsItemSelected as android.R.id.home. */
        public void o(boolean enabled) {
            ActionBar bar = getActionBar();
            if (bar != null) {
                bar.setHomeButtonEnabled(enabled);
            }
        }
    }
}
