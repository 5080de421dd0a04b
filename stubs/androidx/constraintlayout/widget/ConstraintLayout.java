/*
 * Stand-in for AndroidX's ConstraintLayout, which no registry here serves: a platform
 * RelativeLayout, so layouts place its children with RelativeLayout's attributes.
 */
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ConstraintLayout extends RelativeLayout {

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
