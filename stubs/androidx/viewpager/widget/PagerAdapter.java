/*
 * Stand-in for AndroidX's PagerAdapter, which no registry here serves.
 */
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {

    /** The number of pages. */
    public abstract int getCount();

    /** The view of the page at that position. */
    public abstract View instantiateItem(ViewGroup container, int position);
}
