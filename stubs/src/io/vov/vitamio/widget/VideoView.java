package io.vov.vitamio.widget;

import android.content.Context;
import android.util.AttributeSet;

import io.vov.vitamio.MediaPlayer;

/**
 * Stand-in for Vitamio's VideoView (io.vov.vitamio), which can't be had: Android's own VideoView
 * plays; Vitamio's listeners get its player as an io.vov.vitamio.MediaPlayer, and setVideoLayout
 * sizes the view by Vitamio's layout modes.
 */
public class VideoView extends android.widget.VideoView {
    public static final int VIDEO_LAYOUT_ORIGIN = 0;
    public static final int VIDEO_LAYOUT_SCALE = 1;
    public static final int VIDEO_LAYOUT_STRETCH = 2;
    public static final int VIDEO_LAYOUT_ZOOM = 3;

    private MediaPlayer player;
    private int layout = VIDEO_LAYOUT_SCALE;
    private int videoWidth;
    private int videoHeight;
    private MediaPlayer.OnPreparedListener preparedListener;
    private MediaPlayer.OnCompletionListener completionListener;
    private MediaPlayer.OnErrorListener errorListener;
    private MediaPlayer.OnInfoListener infoListener;
    private MediaPlayer.OnBufferingUpdateListener bufferingListener;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnPreparedListener(mp -> {
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
            // in place of Android's own buffering listener, which only keeps the percentage
            mp.setOnBufferingUpdateListener((m, percent) -> {
                if (bufferingListener != null) {
                    bufferingListener.onBufferingUpdate(wrap(m), percent);
                }
            });
            if (preparedListener != null) {
                preparedListener.onPrepared(wrap(mp));
            }
        });
        super.setOnCompletionListener(mp -> {
            if (completionListener != null) {
                completionListener.onCompletion(wrap(mp));
            }
        });
        super.setOnErrorListener((mp, what, extra) ->
                errorListener != null && errorListener.onError(wrap(mp), what, extra));
        super.setOnInfoListener((mp, what, extra) ->
                infoListener != null && infoListener.onInfo(wrap(mp), what, extra));
    }

    private MediaPlayer wrap(android.media.MediaPlayer mp) {
        if (player == null || player.player() != mp) {
            player = new MediaPlayer(mp);
        }
        return player;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        preparedListener = l;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
        completionListener = l;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
        errorListener = l;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener l) {
        infoListener = l;
    }

    public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener l) {
        bufferingListener = l;
    }

    public void seekTo(long msec) {
        super.seekTo((int) msec);
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    /**
     * ORIGIN: the video's own size; SCALE: Android's fit keeping the ratio; STRETCH and ZOOM: all
     * the space the parent gives. The callers pass aspect ratio 0, the video's own.
     */
    public void setVideoLayout(int layout, float aspectRatio) {
        // The aspectRatio argument is ignored here, whereas Vitamio's setVideoLayout fits the
        // video to the ratio it is given and takes the video's own ratio for 0.
        this.layout = layout;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (layout == VIDEO_LAYOUT_SCALE || (layout == VIDEO_LAYOUT_ORIGIN && videoWidth == 0)) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else if (layout == VIDEO_LAYOUT_ORIGIN) {
            setMeasuredDimension(resolveSize(videoWidth, widthMeasureSpec),
                    resolveSize(videoHeight, heightMeasureSpec));
        } else {
            // ZOOM gets the same full size as STRETCH here, while Vitamio's ZOOM keeps the video's
            // ratio and fills the space by cropping.
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        }
    }
}
