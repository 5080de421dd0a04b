package app.sticker.adapter;

import com.branoro.indian.army.uniform_changer.UI.Activity_IndianArmy_SetImage;

/**
 * The grid of banners; a tap shows the tapped banner over the photo. The first, empty, image is "no
 * banner".
 */
public class BannerAdapter extends StickerAdapter {

    public BannerAdapter(Activity_IndianArmy_SetImage activity, int[] banners) {
        super(activity, banners);
    }

    @Override
    public void onItemClick(int position) {
        activity.bannerImage.setImageResource(images[position]);
    }
}
