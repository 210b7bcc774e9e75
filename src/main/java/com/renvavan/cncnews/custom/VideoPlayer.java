/*
 * A Vitamio-based video view in a layout with a control bar, seek bar, buffering indicator and
 * fullscreen button, shared through getInstance. init inflates the layout, and bindViews attaches
 * the click, seek, touch and completion listeners; these live in separate classes and reach back
 * into its package fields. setVideoPath loads a source and registers the player for buffering and
 * info events. start, onPause and seekTo move playback, with savedPosition carrying the position
 * between them. messageHandler drives the periodic progress refresh and the delayed hiding of
 * controls, and isActive decides whether buffering events may pause and restart the video.
 */
package com.renvavan.cncnews.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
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
import io.vov.vitamio.utils.Log;
import io.vov.vitamio.widget.VideoView;

/**
 * 视频播放器
 */
public class VideoPlayer extends FrameLayout implements SurfaceHolder.Callback, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnInfoListener {

    /**
     * The instance keeps the context of the getInstance call that built it; a call with another
     * context builds a new player for that one.
     */
    private static VideoPlayer instance = null; //唯一实例
    TextView durationText; //文件总时长
    DDTextView currentTimeText; //当前播放位置时长
    VideoView videoView; //视频
    private ProgressBar bufferProgress; //缓冲loading
    View controlsView; //控制条
    SeekBar progressSeekBar; //进度条
    ImageButton playPauseButton; //播放按钮
    private ImageView fullscreenButton; //全屏按钮
    private LayoutInflater inflater;
    /**
     * Replaced on each showNonWifiTip call after the previous one is dismissed.
     */
    ContentPopupWindow tipPopup; //播放提示框
    private TextView bufferSpeedText; //缓冲loading时的速度
    private TextView bufferPercentText; //缓冲loading时的百分比
    PlayerCallback callback; //播放器回调
    /**
     * Receives an empty message with what 0 whenever buffering starts.
     */
    private Handler callbackHandler; //播放器回调Handler
    private PlayerStateListener stateListener; //播放器状态监听器
    MediaPlayer.OnCompletionListener completionListener; //播放完成监听器

    /**
     * Controls hide this many milliseconds after each start, pause, seek, reveal or buffering end.
     */
    static final int hideDelayMillis = 3000; //控制条隐藏时间
    /**
     * Message codes shared with VideoHandler, which acts on them.
     */
    static final int MSG_PROGRESS = 1;
    static final int MSG_HIDE_CONTROLS = 2;
    private Context context;
    /**
     * Carries both the progress and hide messages and the delayed tip-hiding runnable.
     */
    Handler messageHandler = new VideoHandler(this);
    /**
     * Cleared by onPause and set by seekTo, setVideoPath and start; onInfo ignores buffering and
     * rate events while it is false.
     */
    private boolean isActive = true;
    /**
     * In milliseconds; written on pause, seek and seek-bar release, reset to 0 by setVideoPath,
     * and used by start as the resume point.
     */
    long savedPosition = 0; //记录的播放位置

    /**
     * 懒汉式，线程安全
     *
     * @param context
     * @return 唯一实例
     */
    public static synchronized VideoPlayer getInstance(Context context) {
        // A call with another context than the player's builds a new one, so no player outlives
        // its Activity. Its context must be an Activity because init casts it.
        if (instance == null || instance.context != context) {
            instance = new VideoPlayer(context);
        }
        return instance;
    }

    private VideoPlayer(Context context) {
        super(context);
        // init runs during construction, so the layout and listeners exist before getInstance
        // returns.
        this.init(context);
    }

    /**
     * 更新播放时间
     * @param textView
     * @param position
     */
    final void updateTimeText(TextView textView, int position) {
        // Integer division drops the sub-second part: 3725000 ms gives 1 h 2 min 5 s, shown as
        // 01:02:05, while 125000 ms shows as 02:05 because hours are omitted when zero.
        int totalSeconds = position / 1000;
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;
        String timeFormat =hours != 0?String.format("%02d:%02d:%02d", hours, minutes, seconds):String.format("%02d:%02d", minutes, seconds);
        textView.setText(timeFormat);
    }

    /**
     * 绑定事件
     */
    private void bindViews() {
        controlsView = findViewById(R.id.video_controls_wrapper);
        fullscreenButton = (ImageView) this.findViewById(R.id.video_android_fullscreen);
        fullscreenButton.setOnClickListener(new VideoPlayerFullscreenListener(this));
        durationText = (TextView) this.findViewById(R.id.video_duration);
        progressSeekBar = (SeekBar) this.findViewById(R.id.video_seek);
        currentTimeText = (DDTextView) this.findViewById(R.id.video_current);
        playPauseButton = (ImageButton) this.findViewById(R.id.video_play_pause);
        playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
        progressSeekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));
        videoView.setOnCompletionListener(new VideoPlayerCompletionListener(this));
        videoView.setOnTouchListener(new ControlsTouchListener(this));
    }

    private void showNonWifiTip() {
        if (NetworkUtils.getNetworkType(context) != 0) {
            // A previous popup is dismissed before a new one replaces it, so at most one tip from
            // this player is on screen.
            if (tipPopup != null)
                tipPopup.dismiss();
            tipPopup = new ContentPopupWindow(context);
            tipPopup.setFocusable(true);
            tipPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView text = new TextView(context);
            LayoutParams layoutParams = new LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            text.setLayoutParams(layoutParams);
            text.setPadding(25, 15, 25, 15);
            text.setGravity(Gravity.CENTER);
            text.setText("\u5ba2\u6237\u7aef\u5c06\u5728\u975ewifi\u73af\u5883\u4e0b\u4f7f\u7528");
            text.setTextColor(Color.parseColor("#3b3b3b"));
            text.setBackgroundResource(R.drawable.contentbg);
            tipPopup.addView(text);
            // Sizes are fixed pixel values, not scaled to screen density.
            tipPopup.setWidth(350);
            tipPopup.setHeight(80);

            tipPopup.showAtLocation(VideoPlayer.this, Gravity.CENTER, 0, 0);
            messageHandler.postDelayed(new HideTipRunnable(this), 2500);
        }


    }

    public long getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    public void seekTo(long milliseconds) {
        LogUtil.log("videoview", "------------------- seekTo ------------------");
        isActive = true;
        // The position is kept so a later start resumes there; seeking alone does not call start.
        savedPosition = milliseconds;
        videoView.requestFocus();
        videoView.seekTo(savedPosition);
        if (App.tipEnabled) {
            if (App.tipCount < 2) {
            }
        }
        if (stateListener != null)
            stateListener.onPlay();
    }

    public void setCallbackHandler(Handler handler) {
        this.callbackHandler = handler;
    }

    public void setPlayerCallback(PlayerCallback callback) {
        this.callback = callback;
    }

    public void setStateListener(PlayerStateListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * 设置播放地址
     * @param url 视频路径
     */
    public void setVideoPath(String url) {
        LogUtil.log("videoview", "setVideoPath" + url);
        isActive = true;
        // Null, empty or whitespace-only paths are rejected and only logged; otherwise the trimmed
        // path is loaded.
        if (videoView != null && url != null && !"".equals(url.trim())) {
            videoView.setVideoPath(url.trim());
            // A new source starts from the beginning on the next start.
            savedPosition = 0;
            videoView.requestFocus();
            // From here this player receives info and buffering callbacks, so onInfo can pause and
            // resume around buffering.
            videoView.setOnInfoListener(this);
            videoView.setOnBufferingUpdateListener(this);
        } else {
            Log.i("", ">>>>>>>>>>>>>>  \u89c6\u9891\u5730\u5740\u9519\u8bef(path='')    <<<<<<<<<<<<<<<");
        }
    }

    /**
     * 暂停播放
     */
    public void onPause() {
        // Cleared before anything else so later buffering-end events cannot restart the video.
        isActive = false;
        if (videoView.isPlaying()) {
            LogUtil.log("videoview", "------------------- onPause ------------------");
            // The position is saved only while playing; pausing an idle video keeps the older
            // value.
            savedPosition = videoView.getCurrentPosition();
            videoView.pause();
            playPauseButton.setImageResource(R.drawable.ic_media_play);
            messageHandler.removeMessages(MSG_PROGRESS);
            messageHandler.removeMessages(MSG_HIDE_CONTROLS);
            messageHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, hideDelayMillis);
        }
        // The listener and buffering indicator are updated even when nothing was playing.
        if (stateListener != null)
            stateListener.onPause();
        bufferProgress.setVisibility(View.GONE);
        bufferSpeedText.setVisibility(View.GONE);
        bufferPercentText.setVisibility(View.GONE);

    }

    /**
     * 初始化
     * @param context 上下文
     */
    public void init(Context context) {
        LogUtil.log("videoview", "------------------- videoview_init ------------------");
        this.context = context;
        LibsChecker.checkVitamioLibs((Activity) context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root adds the layout as the player's child, so findViewById on
        // either one finds its views.
        View v = inflater.inflate(R.layout.layout_videoplayer, this);
        // On the constructor path videoView is still null; only a repeated init stops an earlier
        // view before replacing it.
        if (videoView != null) {
            videoView.pause();
            videoView.stopPlayback();
            videoView = null;
        }
        videoView = (VideoView) v.findViewById(R.id.video_view);
        // The new view is put into a stopped state before any path is set.
        videoView.pause();
        videoView.stopPlayback();

        bufferProgress = (ProgressBar) v.findViewById(R.id.probar);
        bufferSpeedText = (TextView) v.findViewById(R.id.download_rate);
        bufferPercentText = (TextView) v.findViewById(R.id.load_rate);
        // bindViews comes last because it sets listeners on the videoView found above.
        this.bindViews();


    }

    /**
     * 开始播放
     */
    public void start() {
        LogUtil.log("videoview", "------------------- start ------------------");
        isActive = true;
        videoView.requestFocus();
        // Seeking to savedPosition first resumes where onPause or a seek left off, or at 0 after
        // setVideoPath.
        videoView.seekTo(savedPosition);
        videoView.start();
        playPauseButton.setImageResource(R.drawable.ic_media_pause);
        // Starts the 200 ms progress loop in VideoHandler and restarts the hide timer.
        messageHandler.sendEmptyMessage(MSG_PROGRESS);
        messageHandler.removeMessages(MSG_HIDE_CONTROLS);
        messageHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, hideDelayMillis);
        if (App.tipEnabled) {
            if (App.tipCount < 2) {
            }
        }
        if (stateListener != null)
            stateListener.onPlay();


    }

    /**
     * 判断是否播放状态
     *
     */
    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    /**
     * 停止播放，销毁播放
     */
    public void stopPlayback() {
        videoView.stopPlayback();
        if (stateListener != null)
            stateListener.onPause();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Only updates the percentage text; its visibility is handled by onInfo and onPause.
        bufferPercentText.setText(percent + "%");

    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Events are ignored after onPause, so buffering cannot restart a video the user paused.
        if (isActive) {
            switch (what) {
                case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                    LogUtil.log("videoview", "------------------- onInfo_pause ------------------");
                    this.showNonWifiTip();
                    if (stateListener != null)
                        stateListener.onPause();
                    // Playback is paused while the buffer fills, and the speed and percent texts
                    // are cleared so stale values do not show.
                    videoView.pause();
                    bufferProgress.setVisibility(View.VISIBLE);
                    bufferSpeedText.setText("");
                    bufferPercentText.setText("");
                    bufferSpeedText.setVisibility(View.VISIBLE);
                    bufferPercentText.setVisibility(View.VISIBLE);
                    if (callbackHandler != null)
                        callbackHandler.sendEmptyMessage(0);
                    break;
                case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                    LogUtil.log("videoview", "------------------- onInfo_start ------------------");
                    // Resumes without seeking, then repeats the UI steps of start.
                    videoView.start();
                    if (stateListener != null)
                        stateListener.onPlay();
                    playPauseButton.setImageResource(R.drawable.ic_media_pause);
                    messageHandler.sendEmptyMessage(MSG_PROGRESS);
                    messageHandler.removeMessages(MSG_HIDE_CONTROLS);
                    messageHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, hideDelayMillis);
                    bufferProgress.setVisibility(View.GONE);
                    bufferSpeedText.setVisibility(View.GONE);
                    bufferPercentText.setVisibility(View.GONE);
                    break;
                case MediaPlayer.MEDIA_INFO_DOWNLOAD_RATE_CHANGED:
                    // extra carries the download rate, shown as kb/s.
                    bufferSpeedText.setText(extra + "kb/s" + "  ");
                    break;
            }
        }
        // Reports every event as handled, including when inactive.
        return true;

    }

    /**
     * The three surface callbacks only log and change no state.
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
