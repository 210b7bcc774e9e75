/*
 * Wraps a Vitamio VideoView in a FrameLayout with its own controller bar, loading spinner,
 * buffering-percent text and download-rate text, and keeps one shared instance per context. init
 * inflates the layout, stops any playback and wires the controls through bindControls.
 * setVideoPath then loads a trimmed path, registers this view for info and buffering events and
 * binds the controls again. startVideo, pauseVideo and seekTo share savedPosition and isActive: a
 * pause saves the position and clears isActive, and a start resumes from savedPosition. While
 * isActive is set, onInfo pauses on buffering start and restarts on buffering end, and each state
 * change queues msgShow/msgHide messages on timerHandler.
 */
package com.renvavan.cncnews.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.custom.widget.ContentPopupWindow;
import com.renvavan.cncnews.util.App;
import com.renvavan.cncnews.util.LogUtil;
import com.renvavan.cncnews.util.NetworkUtils;
import com.renvavan.cncnews.view.DDTextView;

import io.vov.vitamio.LibsChecker;
import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.MediaPlayer.OnBufferingUpdateListener;
import io.vov.vitamio.MediaPlayer.OnCompletionListener;
import io.vov.vitamio.MediaPlayer.OnErrorListener;
import io.vov.vitamio.MediaPlayer.OnInfoListener;
import io.vov.vitamio.MediaPlayer.OnPreparedListener;
import io.vov.vitamio.widget.VideoView;

public class CustomVideoView extends FrameLayout implements SurfaceHolder.Callback,
        OnBufferingUpdateListener, OnInfoListener {

    VideoView videoView;
    PlayerCallback callback;

    /**
     * The shared view that getInstance hands out; the static field keeps it, and its context,
     * reachable until a call with another context replaces it.
     */
    private static CustomVideoView instance = null;
    private Context context;
    private String videoPath;

    private LayoutInflater inflater;
    private ProgressBar loadingBar;
    private ImageView fullscreenButton;
    private TextView speedText;
    private TextView bufferText;
    TextView timeText;
    ImageButton playButton;
    DDTextView titleText;
    View controlsView;
    SeekBar seekBar;
    OnCompletionListener completionListener;

    private Handler callbackHandler;
    /**
     * Delay in milliseconds before msgHide reaches timerHandler; start, pause and buffering events
     * remove any pending msgHide before queueing a new one, so only the latest delay counts.
     */
    static final int hideDelayMs = 3000;

    static final int msgShow = 1;
    static final int msgHide = 2;
    ContentPopupWindow popup;

    /**
     * PlayerHandler bound to this view; it receives msgShow and msgHide, and showNonWifiTip posts
     * HideTipTask on it.
     */
    Handler timerHandler = new PlayerHandler(this);
    private boolean isActive = true;
    /**
     * Position that startVideo seeks to before starting; setVideoPath resets it to 0, seekTo sets
     * it directly, and pauseVideo updates it only when the player was playing.
     */
    long savedPosition = 0;

    /**
     * Calls with the same context return the same view; a call with another context builds a new
     * view for it, so none outlives its Activity. init casts the context to Activity, so callers
     * must pass an Activity.
     */
    public static synchronized CustomVideoView getInstance(Context context) {
        if (instance == null || instance.context != context) {
            instance = new CustomVideoView(context);

        }
        return instance;
    }

    private CustomVideoView(Context context) {
        super(context);
        init(context);
    }

    private CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private CustomVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Truncates milliseconds to whole seconds, then prints hours only when non-zero; e.g.
     * 3,725,000 ms is 3725 s, that is 1 h 2 min 5 s, shown as "01:02:05", while 65,000 ms is shown
     * as "01:05".
     */
    void formatTime(TextView v, int time) {
        time = time / 1000;
        int hours = time / 3600;
        int minutes = time % 3600 / 60;
        int seconds = time % 60;
        String format = null;
        if (hours != 0) {
            format = String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            format = String.format("%02d:%02d", minutes, seconds);
        }
        v.setText(format);
    }

    /**
     * Looks the controller widgets up inside this layout and creates new listener objects on every
     * call; it runs from init and again from each setVideoPath, and videoView must already be
     * assigned or the listener calls fail.
     */
    private void bindControls() {
        controlsView = this.findViewById(R.id.mediaController);
        fullscreenButton = (ImageView) this.findViewById(R.id.fullscreen);

        fullscreenButton.setOnClickListener(new FullscreenClickListener(this));

        timeText = (TextView) this.findViewById(R.id.time);
        seekBar = (SeekBar) this.findViewById(R.id.mediacontroller_progress);
        titleText = (DDTextView) this.findViewById(R.id.video_title);
        playButton = (ImageButton) this.findViewById(R.id.mediacontroller_play_pause);

        playButton.setOnClickListener(new PlayClickListener(this));
        seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this));
        videoView.setOnCompletionListener(new CompletionListener(this));

        videoView.setOnTouchListener(new VideoTouchListener(this));
    }

    /**
     * Shows the popup whenever getNetworkType returns anything other than 0. Any earlier popup is
     * dismissed first, so only one is on screen. Width 350 and height 80 are pixels. A
     * HideTipTask is posted to run 2500 ms later.
     */
    private void showNonWifiTip() {
        if (NetworkUtils.getNetworkType(context) != 0) {
            if (popup != null)
                popup.dismiss();
            popup = new ContentPopupWindow(context);
            popup.setFocusable(true);
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView textView = new TextView(context);
            textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT));
            textView.setPadding(25, 15, 25, 15);
            textView.setGravity(Gravity.CENTER);
            textView.setText("客户端将在非wifi环境下使用");
            textView.setTextColor(Color.parseColor("#3b3b3b"));
            textView.setBackgroundResource(R.drawable.img_tip);
            popup.addView(textView);
            popup.setWidth(350);
            popup.setHeight(80);
            popup.showAtLocation(this, Gravity.CENTER, 0, 0);
            timerHandler.postDelayed(new HideTipTask(this), 2500);
        }
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoLayout(int layout, float aspectRatio) {
        videoView.setVideoLayout(layout, aspectRatio);
    }

    /**
     * Setting both fields here means a later startVideo seeks to the same time again instead of an
     * older saved position.
     */
    public void seekTo(long time) {
        LogUtil.log("videoview", "------------------- seekTo ------------------");
        isActive = true;
        savedPosition = time;
        videoView.requestFocus();
        videoView.seekTo(time);

        if (App.tipEnabled && App.tipCount < 2) {
        }
        controlsView.setVisibility(View.VISIBLE);
    }

    public void setCallbackHandler(Handler handler) {
        this.callbackHandler = handler;
    }

    public void setCallback(PlayerCallback callback) {
        this.callback = callback;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        completionListener = l;
    }

    public void setOnErrorListener(OnErrorListener l) {
        videoView.setOnErrorListener(l);
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        // Transparent, so the surface shows through once prepared.
        videoView.setBackgroundColor(Color.TRANSPARENT);
        videoView.setOnPreparedListener(l);
    }

    /**
     * isActive is set even when the path is null or blank and nothing else happens. Stored and
     * played paths are trimmed; a new path plays from its start.
     */
    public void setVideoPath(String path) {
        LogUtil.log("videoview", "setVideoPath" + path);
        isActive = true;

        if (videoView != null && path != null && !"".equals(path.trim())) {
            this.videoPath = path.trim();
            videoView.setVideoPath(path.trim());
            // Reset so the next startVideo does not seek the new video to the previous video's
            // position.
            savedPosition = 0;
            videoView.requestFocus();
            // From here on, onInfo and onBufferingUpdate drive the loading spinner, rate text and
            // play button for this video.
            videoView.setOnInfoListener(this);
            videoView.setOnBufferingUpdateListener(this);
            bindControls();
        }
    }

    public long getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    public void init(Context context) {
        LogUtil.log("videoview", "------------------- videoview_init ------------------");
        this.context = context;
        LibsChecker.checkVitamioLibs((Activity) context);
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated layout to this FrameLayout, which is why
        // bindControls can find the controls with this.findViewById.
        View view = inflater.inflate(R.layout.videoview, this);
        // videoView is still null when init runs from the constructor; this block only matters
        // when the public init is called again on an existing view, stopping the old player before
        // its reference is replaced.
        if (videoView != null) {
            videoView.pause();
            videoView.stopPlayback();
            videoView = null;
        }
        videoView = (VideoView) view.findViewById(R.id.surface);
        // Stops the newly inflated view so that nothing plays until a path is set and started.
        videoView.pause();
        videoView.stopPlayback();
        loadingBar = (ProgressBar) view.findViewById(R.id.loading);
        speedText = (TextView) view.findViewById(R.id.download_rate);
        bufferText = (TextView) view.findViewById(R.id.load_rate);

        bindControls();
    }

    /**
     * Clearing isActive makes onInfo ignore buffering events, so a buffering end cannot resume
     * playback. The position is saved only if it was playing; otherwise savedPosition keeps its
     * previous value. Returns savedPosition.
     */
    public long pauseVideo() {
        isActive = false;
        if (videoView.isPlaying()) {
            LogUtil.log("videoview", "------------------- onPause ------------------");
            savedPosition = videoView.getCurrentPosition();
            videoView.pause();
            playButton.setImageResource(R.drawable.mediacontroller_play);
            // Clearing both message kinds before queueing one delayed msgHide leaves exactly one
            // hide pending.
            timerHandler.removeMessages(msgShow);
            timerHandler.removeMessages(msgHide);
            timerHandler.sendEmptyMessageDelayed(msgHide, hideDelayMs);
        }
        // These are hidden even when nothing was playing, so a pause during buffering clears the
        // loading views.
        loadingBar.setVisibility(View.GONE);
        speedText.setVisibility(View.GONE);
        bufferText.setVisibility(View.GONE);
        return savedPosition;
    }

    /**
     * Seeking first makes a resume continue from the position saved by pauseVideo or set by
     * seekTo; after setVideoPath the position is 0, so playback starts at the beginning. msgShow
     * is sent at once and a single msgHide follows after hideDelayMs.
     */
    public void startVideo() {
        LogUtil.log("videoview", "------------------- start ------------------");
        isActive = true;
        videoView.requestFocus();
        videoView.seekTo(savedPosition);
        videoView.start();
        playButton.setImageResource(R.drawable.mediacontroller_pause);
        controlsView.setVisibility(View.VISIBLE);
        timerHandler.sendEmptyMessage(msgShow);
        timerHandler.removeMessages(msgHide);
        timerHandler.sendEmptyMessageDelayed(msgHide, hideDelayMs);
        if (App.tipEnabled && App.tipCount < 2) {
        }
    }

    /**
     * Only stops the player; isActive, savedPosition, the controls and the pending timer messages
     * stay as they are.
     */
    public void stopVideo() {
        videoView.stopPlayback();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Writes the percentage as text, e.g. 45 becomes "45%"; the view is only visible between a
        // buffering start and its end or a pause.
        bufferText.setText(percent + "%");
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // With isActive cleared by pauseVideo, every info event is ignored, rate updates included;
        // the method returns true either way.
        if (isActive)
            switch (what) {
                case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                    LogUtil.log("videoview",
                            "------------------- onInfo_pause ------------------");
                    // Buffering start pauses playback, shows the spinner with emptied rate and
                    // percent texts, and sends message 0 to callbackHandler when one is set.
                    showNonWifiTip();
                    videoView.pause();
                    loadingBar.setVisibility(View.VISIBLE);
                    speedText.setText("");
                    bufferText.setText("");
                    speedText.setVisibility(View.VISIBLE);
                    bufferText.setVisibility(View.VISIBLE);
                    if (callbackHandler != null)
                        callbackHandler.sendEmptyMessage(0);
                    playButton.setImageResource(R.drawable.mediacontroller_play);
                    timerHandler.removeMessages(msgShow);
                    timerHandler.removeMessages(msgHide);
                    timerHandler.sendEmptyMessageDelayed(msgHide, hideDelayMs);

                    break;

                case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                    LogUtil.log("videoview",
                            "------------------- onInfo_start ------------------");
                    // Undoes the buffering-start state: playback resumes, the play button shows
                    // pause, and the loading views are hidden.
                    videoView.start();
                    playButton.setImageResource(R.drawable.mediacontroller_pause);
                    timerHandler.sendEmptyMessage(msgShow);
                    timerHandler.removeMessages(msgHide);
                    timerHandler.sendEmptyMessageDelayed(msgHide, hideDelayMs);

                    loadingBar.setVisibility(View.GONE);
                    speedText.setVisibility(View.GONE);
                    bufferText.setVisibility(View.GONE);
                    break;

                case MediaPlayer.MEDIA_INFO_DOWNLOAD_RATE_CHANGED:
                    // extra is shown as the rate, e.g. 128 becomes "128kb/s  ".
                    speedText.setText(extra + "kb/s" + "  ");
                    break;
            }
        return true;
    }

    /**
     * The three SurfaceHolder callbacks only log.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        LogUtil.log("videoview", "surfaceChanged");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        LogUtil.log("videoview", "surfaceCreated");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        LogUtil.log("videoview", "surfaceDestroyed");
    }
}
