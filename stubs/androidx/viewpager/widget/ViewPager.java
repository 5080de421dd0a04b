/*
 * Stand-in for AndroidX's ViewPager, which no registry here serves: it shows the adapter's page at
 * the current item; a horizontal swipe turns to the next or previous page, and every page change
 * listener added hears of the page selected.
 */
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {

    private final List<OnPageChangeListener> onPageChangeListeners = new ArrayList<>();
    private PagerAdapter adapter;
    private int currentItem;
    private float downX;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        showPage();
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        onPageChangeListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == currentItem) {
            return;
        }
        currentItem = item;
        showPage();
        // Only onPageSelected is called here, whereas ViewPager also calls onPageScrolled and
        // onPageScrollStateChanged while a page scrolls.
        for (OnPageChangeListener listener : onPageChangeListeners) {
            listener.onPageSelected(item);
        }
    }

    private void showPage() {
        removeAllViews();
        if (adapter.getCount() > 0) {
            addView(adapter.instantiateItem(this, currentItem));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float distance = event.getX() - downX;
            if (Math.abs(distance) > ViewConfiguration.get(getContext()).getScaledPagingTouchSlop()) {
                setCurrentItem(distance < 0 ? currentItem + 1 : currentItem - 1);
            }
        }
        return true;
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
