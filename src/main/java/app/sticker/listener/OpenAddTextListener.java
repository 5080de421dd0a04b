/*
 * Clears the sticker selection and button highlights, then starts the Add_Text activity on top of
 * this one.
 */
package app.sticker.listener;

import android.content.Intent;
import android.view.View;

import com.branoro.indian.army.uniform_changer.UI.Activity_IndianArmy_SetImage;
import com.branoro.indian.army.uniform_changer.UI.Add_Text;

public class OpenAddTextListener implements View.OnClickListener {
    public final Activity_IndianArmy_SetImage activity;

    public OpenAddTextListener(Activity_IndianArmy_SetImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both cleanup calls run before startActivity, while this activity is still in front.
        activity.clearStickerSelection();
        activity.resetButtons();
        activity.startActivity(new Intent(activity, Add_Text.class));
    }
}
