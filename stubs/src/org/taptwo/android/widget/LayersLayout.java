package org.taptwo.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for LayersLayout (org.taptwo.android.widget), which no registry serves: its children
 * lie one over another, as in a FrameLayout. The app only looks it up in its layouts.
 */
public class LayersLayout extends FrameLayout {
    public LayersLayout(Context context) {
        super(context);
    }

    public LayersLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
