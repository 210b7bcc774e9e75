package com.renvavan.cncnews.module;

import android.util.DisplayMetrics;
import android.widget.AbsListView;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.MediaPlayer.OnPreparedListener;
import io.vov.vitamio.widget.VideoView;

class PreparedSizeListener implements OnPreparedListener {
    PreparedSizeListener(VideoTemplateAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Acts only when autoPlay is set. Applies the stretch layout and sizes the
        // container to the display in pixels, e.g. 1080x1920. AbsListView.LayoutParams requires
        // the container's parent to be a list.
        if (adapter.autoPlay) {
            adapter.videoView.setVideoLayout(VideoView.VIDEO_LAYOUT_STRETCH, 0);
            DisplayMetrics dm = adapter.context.getResources().getDisplayMetrics();
            AbsListView.LayoutParams p = new AbsListView.LayoutParams(
                    dm.widthPixels, dm.heightPixels);
            adapter.videoContainer.setLayoutParams(p);
        }
    }

    final VideoTemplateAdapter adapter;
}
