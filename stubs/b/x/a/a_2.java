/*
 * Stand-in for AndroidX's PagerAdapter (b.x.a.a_2), which no registry here serves.
 */
package b.x.a;

import android.view.View;
import android.view.ViewGroup;

public abstract class a_2 {

    /** The number of pages. */
    public abstract int c();

    /** The view of the page at that position. */
    public abstract View instantiateItem(ViewGroup container, int position);
}
