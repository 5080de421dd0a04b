/*
 * Opens the banner grid in the shared recycler view when the activity's banner flag is false. When
 * the flag is true, the tap only clears the sticker selection and calls resetButtons.
 */
package app.sticker.listener;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.branoro.indian.army.uniform_changer.R;
import com.branoro.indian.army.uniform_changer.UI.Activity_IndianArmy_SetImage;

import app.sticker.adapter.BannerAdapter;

/**
 * Toggles the banner grid, which is driven by the bannerMode flag.
 */
public class BannerTabListener implements View.OnClickListener {
    public final Activity_IndianArmy_SetImage activity;

    public BannerTabListener(Activity_IndianArmy_SetImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.clearStickerSelection();
        // The flag is captured before resetButtons runs, so the decision uses the state from
        // before this tap even if that call changes the flag.
        boolean bannerMode = activity.bannerMode;
        activity.resetButtons();
        if (!bannerMode) {
            activity.bannerMode = true;
            activity.bannersButton.setBackgroundResource(R.drawable.banner1);
            activity.stickerRecyclerView.setVisibility(View.VISIBLE);
            activity.stickerRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
            activity.bannerAdapter = new BannerAdapter(activity, Activity_IndianArmy_SetImage.banners);
            activity.stickerRecyclerView.setAdapter(activity.bannerAdapter);
        }
    }
}
