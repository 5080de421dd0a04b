/*
 * Stand-in for AndroidX's FragmentStatePagerAdapter, which no registry here serves. Its pages are
 * the views that a subclass makes in instantiateItem.
 */
package androidx.fragment.app;

import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentStatePagerAdapter extends PagerAdapter {

    public FragmentStatePagerAdapter(FragmentManager fragmentManager) {
    }
}
