package app.uniform.changer.core.common.util;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing around the items of a grid: half the spacing on each side of every item, so that two
 * neighbours are the whole spacing apart.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, int position, int spanCount) {
        outRect.set(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
    }
}
