/*
 * Keeps the activity's current image path and index in step with the page shown in the slideshow
 * pager.
 */
package app.sticker.listener;

import androidx.viewpager.widget.ViewPager;

import com.branoro.indian.army.uniform_changer.UI.Activity_ShowSaveImage;

public class SlideShowPageListener implements ViewPager.OnPageChangeListener {

    public final Activity_ShowSaveImage activity;

    public SlideShowPageListener(Activity_ShowSaveImage activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // Needs imageFiles to hold one entry per page. Selecting page 2 sets imagePath to the
        // third file's absolute path.
        activity.imagePath = activity.imageFiles.get(position).getAbsolutePath();
        activity.position = position;
    }
}
