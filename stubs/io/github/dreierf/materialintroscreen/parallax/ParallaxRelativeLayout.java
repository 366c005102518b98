/*
 * Stand-in for material-intro-screen's ParallaxRelativeLayout (the library is not served): a plain
 * RelativeLayout, the parallax scrolling of its children left out.
 */
package io.github.dreierf.materialintroscreen.parallax;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ParallaxRelativeLayout extends RelativeLayout {
    public ParallaxRelativeLayout(Context context) {
        super(context);
    }

    public ParallaxRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParallaxRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
