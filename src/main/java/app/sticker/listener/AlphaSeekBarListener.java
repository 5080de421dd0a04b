/*
 * Turns a seek bar's position into the opacity of the activity's effect image on each progress
 * change.
 */
package app.sticker.listener;

import android.widget.SeekBar;

import com.branoro.indian.army.uniform_changer.UI.Activity_IndianArmy_SetImage;

public class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity_IndianArmy_SetImage activity;

    public AlphaSeekBarListener(Activity_IndianArmy_SetImage activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The float cast keeps the division fractional: progress 51 over max 255 gives alpha 0.2.
        activity.effectImage.setAlpha((float) seekBar.getProgress() / seekBar.getMax());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
