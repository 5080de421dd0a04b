/*
 * Stand-in for the colour picker library's dialog (f.a.g), which no registry here serves: red,
 * green and blue bars over a swatch of the colour, starting at the initial colour; OK hands the
 * colour to a_2.a, Cancel calls a_2.b.
 */
package f.a;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class g {

    public final AlertDialog a;
    private final int[] rgb;

    public g(Context context, int initialColor, a_2 listener) {
        rgb = new int[]{Color.red(initialColor), Color.green(initialColor), Color.blue(initialColor)};
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        View swatch = new View(context);
        swatch.setBackgroundColor(color());
        layout.addView(swatch, LinearLayout.LayoutParams.MATCH_PARENT, 120);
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
        a = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton("OK", (dialog, which) -> listener.a(this, color()))
                .setNegativeButton("Cancel", (dialog, which) -> listener.b(this))
                .create();
    }

    private int color() {
        return Color.rgb(rgb[0], rgb[1], rgb[2]);
    }

    public interface a_2 {
        /** OK: the colour picked. */
        void a(g dialog, int color);

        /** Cancel. */
        void b(g dialog);
    }
}
