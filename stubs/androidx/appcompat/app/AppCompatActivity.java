/*
 * Stand-in for AndroidX's AppCompatActivity, which no registry here serves: its action bar is the
 * platform action bar of the activity's theme, its back dispatcher runs the activity's default back
 * handling, and its fragment manager is the one a fragment pager adapter takes.
 */
package androidx.appcompat.app;

import android.app.Activity;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentManager;

public class AppCompatActivity extends Activity {

    private final OnBackPressedDispatcher onBackPressedDispatcher = new OnBackPressedDispatcher(super::onBackPressed);
    private final FragmentManager fragmentManager = new FragmentManager();
    private final ActionBar supportActionBar = new ActionBar(this);

    public ActionBar getSupportActionBar() {
        return supportActionBar;
    }

    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }
}
