/*
 * Base grid adapter over drawable resource ids. Each cell is a plain ImageView created in code,
 * and a tap goes through onItemClick, which subclasses override to act on the editor activity
 * instead of adding a sticker.
 */
package app.sticker.adapter;

import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.branoro.indian.army.uniform_changer.R;
import com.branoro.indian.army.uniform_changer.UI.Activity_IndianArmy_SetImage;

/**
 * A grid of the given images; a tap adds the tapped image to the editor as a sticker.
 */
public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity_IndianArmy_SetImage activity;
    public final int[] images;

    public StickerAdapter(Activity_IndianArmy_SetImage activity, int[] images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(activity);
        // Cells fill the column width and take their height from the grid_item_size dimension.
        imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                activity.getResources().getDimensionPixelSize(R.dimen.grid_item_size)));
        return new RecyclerView.ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(images[position]);
        // The listener keeps the position it was bound with, so a tap reports the cell's index at
        // its last bind.
        holder.itemView.setOnClickListener(view -> onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    public void onItemClick(int position) {
        activity.addSticker(BitmapFactory.decodeResource(activity.getResources(), images[position]));
    }
}
