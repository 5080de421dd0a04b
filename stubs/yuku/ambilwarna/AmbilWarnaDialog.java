/*
 * Stand-in for the AmbilWarna colour picker's dialog, which no registry here serves: red, green and
 * blue bars over a swatch of the colour, starting at the initial colour; OK hands the colour to the
 * listener's onOk, Cancel calls its onCancel.
 */
package yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class AmbilWarnaDialog {

    private final AlertDialog dialog;
    private final int[] rgb;

    public AmbilWarnaDialog(Context context, int initialColor, OnAmbilWarnaListener listener) {
        rgb = new int[]{Color.red(initialColor), Color.green(initialColor), Color.blue(initialColor)};
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        View swatch = new View(context);
        swatch.setBackgroundColor(color());
        layout.addView(swatch, LinearLayout.LayoutParams.MATCH_PARENT, 120);
        // Picks by red, green and blue bars, unlike AmbilWarna's hue bar and saturation-value
        // square.
        for (int i = 0; i < rgb.length; i++) {
            final int channel = i;
            SeekBar bar = new SeekBar(context);
            bar.setMax(255);
            bar.setProgress(rgb[channel]);
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    rgb[channel] = progress;
                    swatch.setBackgroundColor(color());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            layout.addView(bar);
        }
        // Back or a touch outside calls no onCancel in this stub, unlike AmbilWarna, which calls
        // it then too.
        dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton("OK", (alert, which) -> listener.onOk(this, color()))
                .setNegativeButton("Cancel", (alert, which) -> listener.onCancel(this))
                .create();
    }

    public void show() {
        dialog.show();
    }

    private int color() {
        return Color.rgb(rgb[0], rgb[1], rgb[2]);
    }

    public interface OnAmbilWarnaListener {
        /** OK: the colour picked. */
        void onOk(AmbilWarnaDialog dialog, int color);

        /** Cancel. */
        void onCancel(AmbilWarnaDialog dialog);
    }
}
