/*
 * Stand-in for AndroidX's FragmentManager, which no registry here serves. The pager's pages are
 * plain views here, so nothing is asked of it.
 */
package androidx.fragment.app;

public class FragmentManager {
}
