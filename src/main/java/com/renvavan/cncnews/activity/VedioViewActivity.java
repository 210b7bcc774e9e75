/*
 * Plays the "videoUrl" extra in an IjkVideoView, started immediately in onCreate, and closes when
 * the back-to-portrait control is tapped. On destroy the player is stopped and released, unless
 * background play is enabled, in which case it is moved to the background instead. The other
 * extras callers send are not read here.
 */
package com.renvavan.cncnews.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.widget.media.AndroidMediaController;
import com.renvavan.cncnews.widget.media.IjkVideoView;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VedioViewActivity extends Activity {
	
	private IjkVideoView videoView;
	private AndroidMediaController mediaController;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vedio_view);
		
		 videoView = (IjkVideoView)findViewById(R.id.video_view);
	        videoView.setMediaController(mediaController);
	        videoView.setVideoPath(getIntent().getStringExtra("videoUrl"));
	        videoView.start();
	        
	        findViewById(R.id.backToPortraitIv).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					VedioViewActivity.this.finish();
				}
			});
	}
	
	@Override
    protected void onDestroy() {
        super.onDestroy();

        if (!videoView.isBackgroundPlayEnabled()) {
            videoView.stopPlayback();
            videoView.release(true);
            videoView.stopBackgroundPlay();
        } else {
            videoView.enterBackground();
        }
        IjkMediaPlayer.native_profileEnd();
    }
}
