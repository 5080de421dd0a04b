package app.sticker.listener;

import android.content.DialogInterface;

import com.branoro.indian.army.uniform_changer.UI.Activity_ShowSaveImage;

import java.io.File;

/**
 * Deletes the shown image and closes the viewer, so the creations screen reloads without it.
 */
public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final Activity_ShowSaveImage activity;
    public final String path;

    public DeleteConfirmListener(Activity_ShowSaveImage activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new File(path).delete();
        dialog.dismiss();
        activity.finish();
    }
}
