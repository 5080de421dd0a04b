/*
 * Click handler that tidies the editor and then asks the system for an image from any app that
 * offers one.
 */
package app.sticker.listener;

import android.content.Intent;
import android.view.View;

import com.branoro.indian.army.uniform_changer.UI.Activity_IndianArmy_SetImage;

/**
 * Opens the image picker; the pick comes back to the editor's onActivityResult under request code 2.
 */
public class GalleryButtonListener implements View.OnClickListener {
    public final Activity_IndianArmy_SetImage activity;

    public GalleryButtonListener(Activity_IndianArmy_SetImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.resetButtons();
        activity.clearStickerSelection();
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The chooser wraps the ACTION_GET_CONTENT intent, so the user picks which app supplies
        // the image.
        activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 2);
    }
}
