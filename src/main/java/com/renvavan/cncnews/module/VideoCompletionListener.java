/*
 * When an inline video finishes, replaces the row container's content with a cover and flips
 * adapter.useVideoUrl. The full video URL from the keyword's image set decides which cover is
 * built, and adapter.createCoverView builds it with the row position and the adapter's cover
 * layout. Any exception is printed and ignored; a missing image set throws before removeAllViews,
 * so the container stays as it was.
 */
package com.renvavan.cncnews.module;

import android.text.TextUtils;
import android.widget.ImageView;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.asynchttp.requestbo.SearhKeyword;
import com.renvavan.cncnews.util.LogUtil;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.MediaPlayer.OnCompletionListener;

class VideoCompletionListener implements OnCompletionListener {
    VideoCompletionListener(VideoTemplateAdapter adapter, SearhKeyword info, int currentPosition) {
        this.adapter = adapter;
        this.keyword = info;
        this.position = currentPosition;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        try {
            LogUtil.log("videoview", (new StringBuilder()).append("--------- 播放结束 ------------").append(
                    String.valueOf(adapter.videoContainer))
                            .append(adapter.imgeUrl).toString());
            // If a full video URL exists and useVideoUrl was true, the cover is a plain play icon
            // and createCoverView gets a null URL. Otherwise the cover is built from
            // adapter.imgeUrl.
            url = keyword.getImage_set().getFull_video_url();
            if (!TextUtils.isEmpty(url) && adapter.useVideoUrl) {
                if ((!TextUtils.isEmpty(url) && adapter.useVideoUrl)) {
                    // The flag was true on this path, so it becomes false.
                    adapter.useVideoUrl = adapter.useVideoUrl ? false : true;
                    adapter.videoContainer.removeAllViews();
                    ImageView playIcon = new ImageView(adapter.context);

                    playIcon.setImageResource(R.drawable.play);
                    adapter.videoContainer.addView(playIcon);
                    adapter.createCoverView(null, position, adapter.coverLayout, playIcon);
                }
            } else {
                // Here the flag flips from whatever value it had, and the cover is built from
                // adapter.imgeUrl with the holder's shareImage.
                adapter.useVideoUrl = adapter.useVideoUrl ? false : true;
                adapter.videoContainer.removeAllViews();
                ImageView coverView = adapter.createCoverView(adapter.imgeUrl, position, adapter.coverLayout,
                        adapter.holder.shareImage);
                adapter.videoContainer.addView(coverView);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final VideoTemplateAdapter adapter;
    final SearhKeyword keyword;
    final int position;
    /**
     * Kept as a field, so it holds the last URL read by this listener.
     */
    private String url;
}
