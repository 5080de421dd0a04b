/*
 * RecyclerView adapter over a caller-owned list of saved files, showing reduced-size decodes in
 * fixed-height cells. selectedItems holds the selection: a tap in selection mode flips the file's
 * membership and rebinds, and deleteSelected removes those files from disk and from the shared
 * list. The outside click listener runs after the toggle, so it sees the new selection.
 */
package app.uniform.changer.core.common.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.branoro.indian.army.uniform_changer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Thumbnails of the saved files. Each item's tag is its position. In selection mode a tap selects or
 * unselects the item; the click listener hears of every tap.
 */
public class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<File> files;
    public View.OnClickListener onItemClickListener;
    public boolean selectionMode;
    public final List<File> selectedItems = new ArrayList<>();

    public GalleryAdapter(Context context, List<File> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(R.dimen.gallery_item_height)));
        return new RecyclerView.ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        File file = files.get(position);
        ImageView imageView = (ImageView) holder.itemView;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Sample size 4 decodes a quarter of each side, a sixteenth of the pixels: a 4000 x 3000
        // photo becomes 1000 x 750.
        options.inSampleSize = 4;
        imageView.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath(), options));
        boolean selected = selectedItems.contains(file);
        imageView.setBackgroundColor(selected ? Color.parseColor("#FFB300") : Color.TRANSPARENT);
        imageView.setAlpha(selected ? 0.6f : 1f);
        // The position tag lets the click listener, which gets only the view, find the index of
        // the tapped file.
        imageView.setTag(position);
        imageView.setOnClickListener(view -> {
            if (selectionMode) {
                // remove returns false when the file was not selected, so one call either
                // unselects or selects it.
                if (!selectedItems.remove(file)) {
                    selectedItems.add(file);
                }
                // Every cell is rebound so each highlight and alpha matches the new selection.
                notifyDataSetChanged();
            }
            if (onItemClickListener != null) {
                onItemClickListener.onClick(view);
            }
        });
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    /**
     * Enters or leaves selection mode, with nothing selected.
     */
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        selectedItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Deletes the selected files from disk and from the grid, and leaves selection mode.
     */
    public void deleteSelected() {
        for (File file : selectedItems) {
            file.delete();
        }
        // removeAll matches by File equality, which compares paths.
        files.removeAll(selectedItems);
        setSelectionMode(false);
    }
}
