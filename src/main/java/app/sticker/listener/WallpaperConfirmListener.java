/*
 * Dialog click handler that decodes the image at the stored path and hands it to the system
 * wallpaper manager, then closes the dialog.
 */
package app.sticker.listener;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.branoro.indian.army.uniform_changer.UI.Activity_ShowSaveImage;

import java.io.IOException;

/**
 * Sets the image at the path as the device's wallpaper.
 */
public class WallpaperConfirmListener implements DialogInterface.OnClickListener {
    public final Activity_ShowSaveImage activity;
    public final String path;

    public WallpaperConfirmListener(Activity_ShowSaveImage activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            WallpaperManager.getInstance(activity).setBitmap(BitmapFactory.decodeFile(path));
            // The toast appears only when setBitmap returned without throwing.
            Toast.makeText(activity, "Wallpaper set", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Dismissal sits after the try block, so the dialog closes whether or not the wallpaper
        // was set.
        dialog.dismiss();
    }
}
