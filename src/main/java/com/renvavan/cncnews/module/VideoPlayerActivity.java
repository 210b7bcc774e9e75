/*
 * Plays a video full screen for a caller that wants the position back. It reads the start
 * position, the "finishOnPortrait" flag and the orientation at creation, and gives back and close
 * one shared VideoCloseListener. Completion goes to a VideoPlayerCompletionListener, which
 * finishes with the position. An orientation listener holding the activity is enabled here and
 * disabled in onDestroy. A ProgressDialog covers the load, and a VideoDismissTask is posted once
 * the player is prepared.
 */
package com.renvavan.cncnews.module;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import com.renvavan.cncnews.R;

/**
 * Plays a video from "playpos" (ms) for a caller that wants the position back: closing it, the
 * end of the video or, with "finishOnPortrait", turning the phone back upright finish with result
 * 2 and the position in "mesc". Extras "videoUrl", "title".
 */
public class VideoPlayerActivity extends Activity implements MediaPlayer.OnPreparedListener {
    VideoView videoView;
    /**
     * The orientation the activity was created in, read once in onCreate.
     */
    boolean isLandscape;
    /**
     * false unless the caller passes the extra.
     */
    boolean finishOnPortrait;
    /**
     * The start position in milliseconds, 0 when "playpos" is absent.
     */
    int currentPosition;
    ProgressDialog progressDialog;
    private VideoOrientationListener orientationListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_player);
        Intent intent = getIntent();
        currentPosition = intent.getIntExtra("playpos", 0);
        finishOnPortrait = intent.getBooleanExtra("finishOnPortrait", false);
        isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        ((TextView) findViewById(R.id.video_title)).setText(intent.getStringExtra("title"));
        // Back and close share one listener, so both end the page the same way.
        VideoCloseListener close = new VideoCloseListener(this);
        findViewById(R.id.back_button).setOnClickListener(close);
        findViewById(R.id.close_button).setOnClickListener(close);
        orientationListener = new VideoOrientationListener(this, this, SensorManager.SENSOR_DELAY_NORMAL);
        orientationListener.enable();

        progressDialog = ProgressDialog.show(this, null, getString(R.string.text_loading));
        videoView = (VideoView) findViewById(R.id.video_view);
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(new VideoPlayerCompletionListener(this));
        videoView.setVideoPath(intent.getStringExtra("videoUrl"));
        // VideoView keeps a seek made before preparation and applies it once prepared; "playpos"
        // 15000 starts playback 15 s in.
        videoView.seekTo(currentPosition);
        videoView.start();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Defers the task to the UI thread's queue rather than running it inside the player
        // callback.
        videoView.post(new VideoDismissTask(this));
    }

    @Override
    protected void onDestroy() {
        // Pairs with enable in onCreate; without it the sensor listener would outlive the
        // activity.
        orientationListener.disable();
        super.onDestroy();
    }
}
