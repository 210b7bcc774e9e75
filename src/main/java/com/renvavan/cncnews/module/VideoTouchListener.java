/*
 * Consumes every touch on the view it is attached to by returning true; the template argument is
 * not kept.
 */
package com.renvavan.cncnews.module;

import android.view.MotionEvent;
import android.view.View;

class VideoTouchListener implements View.OnTouchListener
{
    VideoTouchListener(VideoTemplate template) {}

    public boolean onTouch(View view, MotionEvent event)
    {
        return true;
    }
}
