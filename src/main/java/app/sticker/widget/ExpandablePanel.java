package app.sticker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A panel of the text editor that a button opens and a choice closes, fading over the given time.
 */
public class ExpandablePanel extends LinearLayout {

    public ExpandablePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void expand(int duration) {
        animate().cancel();
        setVisibility(View.VISIBLE);
        setAlpha(0f);
        animate().alpha(1f).setDuration(duration);
    }

    public void collapse(int duration) {
        animate().alpha(0f).setDuration(duration).withEndAction(() -> setVisibility(View.GONE));
    }

    public void toggle(int duration) {
        if (getVisibility() == View.VISIBLE) {
            collapse(duration);
        } else {
            expand(duration);
        }
    }
}
