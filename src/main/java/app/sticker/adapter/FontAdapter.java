/*
 * Adapter for a ListView of font rows: every row shows the same sample text in the typeface loaded
 * from its asset path, and the row at selectedPosition gets a highlight.
 */
package app.sticker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The list of fonts in the assets, each row written in its own font; the selected row is marked.
 */
public class FontAdapter extends BaseAdapter {
    public final Context context;
    public final String[] fontPaths;
    /**
     * Minus one matches no position, so no row is highlighted until a caller sets it.
     */
    public int selectedPosition = -1;

    public FontAdapter(Context context, String[] fontPaths) {
        this.context = context;
        this.fontPaths = fontPaths;
    }

    @Override
    public int getCount() {
        return fontPaths.length;
    }

    @Override
    public Object getItem(int position) {
        return fontPaths[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView == null ? new TextView(context) : (TextView) convertView;
        row.setPadding(24, 16, 24, 16);
        row.setTextSize(20);
        row.setText("Your Text");
        // A new Typeface is built from the asset on every bind; the path starts at the assets
        // root, such as fonts/x.ttf.
        row.setTypeface(Typeface.createFromAsset(context.getAssets(), fontPaths[position]));
        row.setBackgroundColor(position == selectedPosition ? Color.parseColor("#FFB300") : Color.TRANSPARENT);
        return row;
    }
}
