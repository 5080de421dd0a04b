/*
 * Stand-in for AndroidX's RecyclerView, which no registry here serves: a scrolling grid (a platform
 * GridView) in the layout manager's columns, showing an Adapter's item views, with the offsets of
 * every ItemDecoration added, summed, as each item's padding.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends GridView {

    private final List<ItemDecoration> decorations = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        setNumColumns(layoutManager.spanCount);
    }

    public void setAdapter(Adapter<?> adapter) {
        super.setAdapter(adapter.items);
    }

    /** Adds the item decoration to those added before. */
    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class ItemDecoration {
        public abstract void getItemOffsets(Rect outRect, int position, int spanCount);
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        final BaseAdapter items = new BaseAdapter() {
            @Override
            public int getCount() {
                return getItemCount();
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A new holder is made and bound for every request and convertView is ignored,
                // whereas RecyclerView reuses holders; the view type passed here is always 0.
                VH holder = onCreateViewHolder(parent, 0);
                onBindViewHolder(holder, position);
                List<ItemDecoration> decorations = ((RecyclerView) parent).decorations;
                if (!decorations.isEmpty()) {
                    Rect padding = new Rect();
                    for (ItemDecoration decoration : decorations) {
                        Rect offsets = new Rect();
                        decoration.getItemOffsets(offsets, position, ((RecyclerView) parent).getNumColumns());
                        padding.set(padding.left + offsets.left, padding.top + offsets.top,
                                padding.right + offsets.right, padding.bottom + offsets.bottom);
                    }
                    // The summed offsets overwrite the item view's own padding, whereas
                    // RecyclerView adds decoration offsets as space outside the item's bounds.
                    holder.itemView.setPadding(padding.left, padding.top, padding.right, padding.bottom);
                }
                return holder.itemView;
            }
        };

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public void notifyDataSetChanged() {
            items.notifyDataSetChanged();
        }
    }
}
