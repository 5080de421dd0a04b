/*
 * Opens the uniform grid when the activity's uniform flag is false, choosing the male or female
 * suit set from the gender stored on Select_Gender. When the flag is true, the tap only calls
 * resetButtons.
 */
package app.sticker.listener;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.branoro.indian.army.uniform_changer.R;
import com.branoro.indian.army.uniform_changer.UI.Activity_IndianArmy_SetImage;
import com.branoro.indian.army.uniform_changer.UI.Select_Gender;

import app.sticker.adapter.StickerSetting;

public class UniformTabListener implements View.OnClickListener {
    public final Activity_IndianArmy_SetImage activity;

    public UniformTabListener(Activity_IndianArmy_SetImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Read before resetButtons, so the choice uses the flag from before this tap.
        boolean uniformMode = activity.uniformMode;
        activity.resetButtons();
        if (!uniformMode) {
            // The selection is cleared only on the opening path, unlike the banner tab, which
            // clears it on every tap.
            activity.clearStickerSelection();
            activity.uniformMode = true;
            activity.stickerRecyclerView.setVisibility(View.VISIBLE);
            activity.shirtButton.setBackgroundResource(R.drawable.uniform1);
            activity.stickerRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
            // Gender 0 picks maleSuits; any other value picks femaleSuits.
            if (Select_Gender.gender == 0) {
                activity.stickerSetting = new StickerSetting(activity, Activity_IndianArmy_SetImage.maleSuits);
            } else {
                activity.stickerSetting = new StickerSetting(activity, Activity_IndianArmy_SetImage.femaleSuits);
            }
            activity.stickerRecyclerView.setAdapter(activity.stickerSetting);
        }
    }
}
