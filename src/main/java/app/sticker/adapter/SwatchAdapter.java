/*
 * Grid adapter over ready-made drawables. Each cell is an ImageView sized by the swatch_size
 * dimension, and a tap passes the tapped view and its index to the listener given at construction.
 * Add_Text builds four such grids, each eight columns wide.
 */
package app.sticker.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.sticker.adapter.listener.SwatchSelectListener;

import com.branoro.indian.army.uniform_changer.R;

/**
 * A grid of colour or texture swatches; a tap tells the listener which one.
 */
public class SwatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final Drawable[] swatches;
    public final SwatchSelectListener listener;

    public SwatchAdapter(Context context, Drawable[] swatches, SwatchSelectListener listener) {
        this.context = context;
        this.swatches = swatches;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        // FIT_XY stretches each drawable over the whole cell, so a colour or texture fills it
        // whatever its own size.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(R.dimen.swatch_size)));
        return new RecyclerView.ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageDrawable(swatches[position]);
        // The index passed on is the one captured at this bind.
        holder.itemView.setOnClickListener(view -> listener.onSwatchSelected(view, position));
    }

    @Override
    public int getItemCount() {
        return swatches.length;
    }
}
