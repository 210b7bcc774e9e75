/*
 * Sets up a full-screen window with no title and picks fixed landscape or sensor orientation. It
 * fills the title and wires the back and close buttons, a double-tap detector and an orientation
 * listener. It then starts Vitamio's VideoView on the given path. playPosition keeps the "playpos"
 * offset, and FullScreenPreparedListener gets this activity for the moment the video is prepared.
 */
package com.renvavan.cncnews.module;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.renvavan.cncnews.R;

import io.vov.vitamio.widget.VideoView;

/**
 * Plays a video full screen (Vitamio) from "playpos" (ms): extras "videoUrl", "title",
 * "isOnlyLandScreen" (landscape only, else by the sensor). A double tap cycles the picture's
 * layout; back and close stop it and fade out.
 */
public class FullScreenPlayerActivity extends Activity {
    VideoView videoView;
    /**
     * Starts at 0 on every launch.
     */
    int layoutMode = 0;
    long playPosition = 0;
    private GestureDetector gestureDetector;
    private FullScreenOrientationListener orientationListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Intent intent = getIntent();
        // The extra defaults to false, so without it the sensor chooses the orientation.
        setRequestedOrientation(intent.getBooleanExtra("isOnlyLandScreen", false)
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        setContentView(R.layout.activity_full_screen_player);
        // A missing playpos gives 0, the start of the video.
        playPosition = intent.getLongExtra("playpos", 0);
        ((TextView) findViewById(R.id.video_title)).setText(intent.getStringExtra("title"));
        findViewById(R.id.back_button).setOnClickListener(new CloseClickListener(this));
        findViewById(R.id.close_button).setOnClickListener(new PlayerCloseListener(this));
        gestureDetector = new GestureDetector(this, new DoubleTapListener(this));
        // Runs until onDestroy disables it; this activity is passed both as context and as the
        // listener's owner.
        orientationListener = new FullScreenOrientationListener(this, this, SensorManager.SENSOR_DELAY_NORMAL);
        orientationListener.enable();

        // videoView is found only after the listeners above are built, so their constructors would
        // see it as null.
        videoView = (VideoView) findViewById(R.id.video_view);
        // The prepared listener is set before setVideoPath so the prepare callback cannot be
        // missed.
        videoView.setOnPreparedListener(new FullScreenPreparedListener(this));
        videoView.setVideoPath(intent.getStringExtra("videoUrl"));
        videoView.requestFocus();
        videoView.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes to the gesture detector first; a touch it does not use falls to the
        // default handling.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        // Disabled before super.onDestroy so sensor callbacks stop before the activity is torn
        // down.
        orientationListener.disable();
        super.onDestroy();
    }
}
