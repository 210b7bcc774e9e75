/*
 * Adapts the platform VideoView to ijkplayer's listener interfaces. Each setter wraps the given
 * IMediaPlayer listener in a MediaPlayer one, which passes an IjkMediaPlayer built around the
 * platform player to the callback. The background-play methods do nothing, and release only stops
 * playback. The aspectRatio field is flipped by toggleAspectRatio, and onMeasure uses it to either
 * fill the parent or let VideoView keep the video's proportions.
 */
package com.renvavan.cncnews.widget.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.VideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The live and replay player view: Android's VideoView, taking ijkplayer's listeners. It has no
 * background play, so leaving the screen stops and releases the player.
 */
public class IjkVideoView extends VideoView {
	/**
	 * Starts out keeping the video's proportions; only toggleAspectRatio changes it.
	 */
	private int aspectRatio = MeasureHelper.AR_ASPECT_FIT_PARENT;

	public IjkVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnPreparedListener(final IMediaPlayer.OnPreparedListener l) {
		super.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				// A new wrapper is made on every callback, so the listener gets a different player
				// object each time.
				l.onPrepared(new IjkMediaPlayer(mp));
			}
		});
	}

	public void setOnErrorListener(final IMediaPlayer.OnErrorListener l) {
		super.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				// The listener's return value is passed through and tells the platform whether the
				// error was handled.
				return l.onError(new IjkMediaPlayer(mp), what, extra);
			}
		});
	}

	public void setOnCompletionListener(final IMediaPlayer.OnCompletionListener l) {
		super.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				l.onCompletion(new IjkMediaPlayer(mp));
			}
		});
	}

	public void release(boolean clearTargetState) {
		// clearTargetState is ignored; every call only stops playback.
		stopPlayback();
	}

	public boolean isBackgroundPlayEnabled() {
		return false;
	}

	public void enterBackground() {
	}

	public void stopBackgroundPlay() {
	}

	/** Switches between keeping the video's aspect and filling the view; returns the new one. */
	public int toggleAspectRatio() {
		aspectRatio = aspectRatio == MeasureHelper.AR_MATCH_PARENT
				? MeasureHelper.AR_ASPECT_FIT_PARENT : MeasureHelper.AR_MATCH_PARENT;
		// Requesting a layout makes onMeasure run again in the new mode.
		requestLayout();
		return aspectRatio;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (aspectRatio == MeasureHelper.AR_MATCH_PARENT) {
			// getDefaultSize takes the spec's size for EXACTLY and AT_MOST, so the view fills the
			// space it is offered whatever the video's size.
			setMeasuredDimension(View.getDefaultSize(0, widthMeasureSpec),
					View.getDefaultSize(0, heightMeasureSpec));
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
