/*
 * Stand-in for AndroidX's GridLayoutManager, which no registry here serves: it gives the
 * RecyclerView stand-in its number of columns.
 */
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager {

    public final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }
}
