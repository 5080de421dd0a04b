/*
 * Dialog click handler that does nothing but close the dialog that raised the click.
 */
package app.sticker.listener;

import android.content.DialogInterface;

import com.branoro.indian.army.uniform_changer.UI.Activity_ShowSaveImage;

/**
 * Closes the dialog and changes nothing else.
 */
public class WallpaperCancelListener implements DialogInterface.OnClickListener {
    public final Activity_ShowSaveImage activity;

    public WallpaperCancelListener(Activity_ShowSaveImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button index leads here, so pressing it leaves the wallpaper as it was.
        dialog.dismiss();
    }
}
