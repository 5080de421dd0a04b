package app.sticker.adapter.listener;

import android.view.View;

/**
 * Told of the swatch tapped in a SwatchAdapter's grid.
 */
public interface SwatchSelectListener {
    void onSwatchSelected(View view, int position);
}
