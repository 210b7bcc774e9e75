/*
 * Plays one video full screen with no position handed back. It titles the page from the "title"
 * extra and passes the back button, close button and completion to helper listeners. An
 * OtherVideoOrientationListener follows device rotation; it is enabled in onCreate and must be
 * disabled in onDestroy. A ProgressDialog is shown before the path is set, and once the player is
 * prepared a task holding the activity is posted.
 */
package com.renvavan.cncnews.module;

import android.app.Activity;
import android.app.ProgressDialog;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import com.renvavan.cncnews.R;

/**
 * Plays a video of another column (not a named column's) to its end: back, close or the end stop
 * it and close the page. Extras "videoUrl", "title".
 */
public class OtherVideoPlayerActivity extends Activity implements MediaPlayer.OnPreparedListener {
    VideoView videoView;
    ProgressDialog progressDialog;
    private OtherVideoOrientationListener orientationListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_player);
        ((TextView) findViewById(R.id.video_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.back_button).setOnClickListener(new OtherVideoBackListener(this));
        findViewById(R.id.close_button).setOnClickListener(new OtherVideoCloseListener(this));
        orientationListener = new OtherVideoOrientationListener(this, this, SensorManager.SENSOR_DELAY_NORMAL);
        orientationListener.enable();

        // Shown before playback so the page is not blank while the stream loads.
        progressDialog = ProgressDialog.show(this, null, getString(R.string.text_loading));
        videoView = (VideoView) findViewById(R.id.video_view);
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(new OtherVideoCompletionListener(this));
        videoView.setVideoPath(getIntent().getStringExtra("videoUrl"));
        videoView.start();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Posting defers the task to the UI thread's queue instead of running it inside the player
        // callback.
        videoView.post(new OtherVideoDismissTask(this));
    }

    @Override
    protected void onDestroy() {
        // Pairs with enable in onCreate; without it the sensor listener would outlive the
        // activity.
        orientationListener.disable();
        super.onDestroy();
    }
}
