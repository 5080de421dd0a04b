/*
 * Stand-in for AndroidX's OnBackPressedDispatcher, which no registry here serves: with no callbacks
 * of its own, back runs the fallback, the activity's default back handling, which finishes it when
 * there is nothing else to go back to.
 */
package androidx.activity;

public final class OnBackPressedDispatcher {

    private final Runnable fallbackOnBackPressed;

    public OnBackPressedDispatcher(Runnable fallbackOnBackPressed) {
        this.fallbackOnBackPressed = fallbackOnBackPressed;
    }

    public void onBackPressed() {
        fallbackOnBackPressed.run();
    }
}
