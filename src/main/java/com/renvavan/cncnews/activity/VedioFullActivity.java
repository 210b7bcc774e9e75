/*
 * Plays one video full screen from the "videoUrl" extra, starting at the "seekbar" position. A
 * Handler drives two timed messages: a progress refresh that reschedules itself every second, and
 * a hide of the controls bar three seconds after the last interaction. Taps on the container and
 * touches on the seek bar restart that hide timer. The seek bar and time labels are shown only
 * when the "type" extra is 2. onStop keeps playback going in the background only when background
 * play is enabled and the user did not leave with the system back key.
 */
package com.renvavan.cncnews.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.widget.media.IjkVideoView;
import com.renvavan.cncnews.widget.media.MeasureHelper;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VedioFullActivity extends Activity {
	IjkVideoView videoView;
	ImageView backButton;
	SeekBar progressBar;
	ImageView playButton;
	TextView titleView;
	TextView positionView;
	TextView durationView;
	LinearLayout controlsLayout;
	private FrameLayout containerLayout; 
	long seekPosition = 0;
	/**
	 * Set only by onBackPressed, so leaving through backButton's finish() does not set it.
	 */
	private boolean isExiting = false;
	private final int hideDelayMillis = 3000;
	private final int msgShowProgress = 1;
	private final int msgHideControls = 2;
	/**
	 * Each msgShowProgress refreshes the bar's max and the position, and posts the next one a
	 * second later, until the screen is destroyed.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case msgShowProgress:
					// The max is reset on every tick, so the bar follows the duration the player
					// currently reports.
					int current = videoView.getCurrentPosition();
					progressBar.setMax(videoView.getDuration());
					setTimeText(positionView, current);
					progressBar.setProgress(current);
					// Reschedules itself, so the loop runs until onDestroy clears the handler.
					sendEmptyMessageDelayed(msgShowProgress, 1000);
					break;
	
				case msgHideControls:
					controlsLayout.setVisibility(View.GONE);
					break;
			}
		}
	};
	
	
	
	/**
	 * Formats milliseconds as mm:ss, adding hours only when they are nonzero. For example, 3725000
	 * gives total 3725, hour 1, minute 2, second 5, so "01:02:05", while 65000 gives "01:05".
	 */
	final void setTimeText(TextView control, int value) {
		int total = value / 1000;
		int hour = total / 3600;
		int minute = (total % 3600) / 60;
		int second = (total % 3600) % 60;
		String time = (hour != 0) ? String.format("%02d:%02d:%02d", hour, minute, second) : String.format("%02d:%02d", minute, second);
		control.setText(time);
	}
	

	@Override
	public void onBackPressed() {
		// Marks the exit before the activity finishes, so onStop releases the player even when
		// background play is enabled.
		isExiting = true;
		super.onBackPressed();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vedio_full);
        // The position is read as a long and cast to int for seekTo.
        seekPosition = getIntent().getLongExtra("seekbar", 0);

		videoView = (IjkVideoView) findViewById(R.id.videoView);
		controlsLayout = (LinearLayout) findViewById(R.id.controlsLayout);
		titleView = (TextView) findViewById(R.id.videoTitle);
		backButton = (ImageView) findViewById(R.id.backButton);
		containerLayout = (FrameLayout) findViewById(R.id.containerLayout);

		titleView.setText(getIntent().getStringExtra("title"));
		
		positionView = (TextView) findViewById(R.id.position);
		progressBar = (SeekBar) findViewById(R.id.seekBar);
		durationView = (TextView) findViewById(R.id.duration);
		playButton = (ImageView) findViewById(R.id.playButton);
		
        // A missing "type" extra defaults to 0, which hides the progress widgets. INVISIBLE keeps
        // their layout space.
        if (getIntent().getIntExtra("type", 0) != 2) {
            progressBar.setVisibility(View.INVISIBLE);
            positionView.setVisibility(View.INVISIBLE);
            durationView.setVisibility(View.INVISIBLE);
        }
		playButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the button pauses the video while it plays and resumes it otherwise.
				if (videoView.isPlaying()) {
					videoView.pause();
				} else {
					if (videoView != null) {
						new Thread(new Runnable() {
							@Override
							public void run() {
								videoView.start();
							}
						}).start();
					}
				}
			}
		});
		 videoView.setVideoPath(getIntent().getStringExtra("videoUrl"));
		 MeasureHelper.getAspectRatioText(this, videoView.toggleAspectRatio());
		 videoView.start();
         // The start position from the caller is applied right after start.
         videoView.seekTo((int) seekPosition);
		 // start updating the progress
		 handler.sendEmptyMessage(msgShowProgress);
		 // hide the controls after a delay
		 handler.removeMessages(msgHideControls);
		 // The controls show at first and hide after hideDelayMillis unless the user touches the
		 // screen.
		 handler.sendEmptyMessageDelayed(msgHideControls, hideDelayMillis);
		 videoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
         	
			@Override
			public void onCompletion(IMediaPlayer mediaPlayer) {
				
			} });
		 
		containerLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap cancels the pending hide and schedules a new one, then reveals the
				// controls if they are hidden.
				handler.removeMessages(msgHideControls);
				handler.sendEmptyMessageDelayed(msgHideControls, hideDelayMillis);
				if (controlsLayout.getVisibility() == View.GONE) {
					controlsLayout.setVisibility(View.VISIBLE);
				}
				
			}
		});
		
			progressBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
					// Once the drag ends, the three-second hide countdown starts again.
					handler.removeMessages(msgHideControls);
					handler.sendEmptyMessageDelayed(msgHideControls, hideDelayMillis);
				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
					// Cancelling the hide while dragging keeps the controls visible for the whole
					// gesture.
					handler.removeMessages(msgHideControls);
				}

				@Override
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					// Only user drags seek. The handler's setProgress calls report fromUser false,
					// so they never feed back into seekTo.
					if (fromUser) {
						videoView.seekTo(progress);
						setTimeText(positionView, progress);
					}
				}
			});

			titleView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (titleView.getMaxLines() == 1) {
						// The title toggles between one line and unlimited lines.
						titleView.setMaxLines(Integer.MAX_VALUE);
					} else {
						titleView.setMaxLines(1);
					}
				}
			});
			backButton.setOnClickListener(new OnClickListener() {
	            @Override
	            public void onClick(View v) {
	                finish();
	            }
	        });
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the progress loop and any pending hide, since both would otherwise keep posting to
		// a destroyed screen.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Background play is used only when enabled and the screen was not left with the back key.
		// Otherwise the player is stopped and released.
		if (!isExiting && videoView.isBackgroundPlayEnabled()) {
			videoView.enterBackground();
		} else {
			videoView.stopPlayback();
			videoView.release(true);
			videoView.stopBackgroundPlay();
		}
		IjkMediaPlayer.native_profileEnd();
	}
}
