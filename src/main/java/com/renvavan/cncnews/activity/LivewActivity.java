/*
 * Plays a live stream or a recorded broadcast in an IjkVideoView, with two tab fragments below the
 * video. onCreate wires the overlay controls, reads the "url" extra and calls initData, which
 * derives a uuid and posts LIVEMESSAGE (live) or LIVEBACKMESSAGE (recording) through ApiClient via
 * request(). The parsed body lands in liveInfo, which the play, full-screen, share and resume
 * handlers read; the first load sets the video path, starts playback and opens the interaction
 * tab. Recordings also poll every 10 seconds to refresh the view and like counts, and
 * progressHandler ticks once a second to drive the seek bar and time labels.
 */
package com.renvavan.cncnews.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.asynchttp.requestbo.LiveMessage;
import com.renvavan.cncnews.asynchttp.responebo.ResponeLiveMessage;
import com.renvavan.cncnews.asynchttp.responebo.ResponseLiveInfo;
import com.renvavan.cncnews.common.async.AsyncLoaderDataHandler;
import com.renvavan.cncnews.common.async.AsyncCallback;
import com.renvavan.cncnews.common.async.loader.AsyncLoaderInterface;
import com.renvavan.cncnews.fragment.LiveHuDongFragment;
import com.renvavan.cncnews.fragment.LiveLiveFragment;
import com.renvavan.cncnews.http.ApiClient;
import com.renvavan.cncnews.module.FullScreenLivePlayerActivity;
import com.renvavan.cncnews.util.PrefsStore;
import com.renvavan.cncnews.util.NetworkUtils;
import com.renvavan.cncnews.util.StringUtils;
import com.renvavan.cncnews.widget.media.AndroidMediaController;
import com.renvavan.cncnews.widget.media.IjkVideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class LivewActivity extends FragmentActivity implements
		AsyncLoaderInterface {
	private PrefsStore preferences;
	private IjkVideoView videoView;
	private TextView backView;
	private ImageView shareButton;
	private ImageView playButton;
	private ImageView fullScreenButton;
	private AndroidMediaController mediaController;
	private TextView tipView;
	/**
	 * Holds the "url" extra; the text after its first '=' serves as the uuid fallback and as the
	 * lid in the live share link.
	 */
	private String streamUrl = "";
	/**
	 * Set only on the first LIVEBACKMESSAGE load, from the request's uuid; share reads it for
	 * recordings.
	 */
	private String recordUuid;
	protected AsyncLoaderDataHandler dataHandler;
	/**
	 * One LiveMessage is reused for every request; each load method resets its uuid from the
	 * intent before sending.
	 */
	private LiveMessage request = null;
	/**
	 * Last parsed response body; null until a response with a body arrives, and the play,
	 * full-screen and share handlers return without action while it is null.
	 */
	private ResponeLiveMessage liveInfo;
	private FrameLayout topLayout;
	/**
	 * True for type 2 (recordings); decides whether the seek bar and time labels may be shown.
	 */
	private boolean isPlayback;
	private ProgressBar loadingBar;
	private TextView likeNumView;
	/**
	 * Starts at -1 so the first selectTab(0) call is not skipped by the same-tab guard.
	 */
	private int currentTab = -1;
	/**
	 * Duration in milliseconds, refreshed by each progress tick and by onPrepared.
	 */
	private long duration;
	private static final int PROGRESS = 1;
	private SeekBar seekBar;
	private TextView currentTimeView;
	private TextView totalTimeView;
	/**
	 * Each message calls refreshPlaybackInfo, which posts message 0 here again after 10 s. Once
	 * started, the poll repeats every 10 seconds until message 0 is removed from this handler, as
	 * onDestroy does.
	 */
	private Handler refreshHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			refreshPlaybackInfo();
		};
	};

	/**
	 * Each PROGRESS message reads position and duration in milliseconds, updates both labels and
	 * the seek bar, and reposts itself after 1000 ms; ticking stops only when PROGRESS is removed
	 * (pause, drag start, error, completion, onStop).
	 */
	private Handler progressHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case PROGRESS:
				int currPosition = videoView.getCurrentPosition();
				duration = videoView.getDuration();
				formatTime(currentTimeView, currPosition);
				formatTime(totalTimeView, (int) duration);
				// The bar's max is the duration in ms, so its progress value is a position that
				// seekTo accepts directly.
				seekBar.setMax((int) duration);
				seekBar.setProgress(currPosition);
				progressHandler.sendEmptyMessageDelayed(PROGRESS, 1000);
				break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_livew);
		loadingBar = (ProgressBar) findViewById(R.id.probar);
		preferences = new PrefsStore(LivewActivity.this, "userInfo");
		playButton = (ImageView) findViewById(R.id.radio);
		preferences.getString("userId", "");
		videoView = (IjkVideoView) findViewById(R.id.video_view);
		videoView.setMediaController(mediaController);
		tipView = (TextView) findViewById(R.id.tv);
		topLayout = (FrameLayout) findViewById(R.id.top);
		backView = (TextView) findViewById(R.id.tv_back);
		shareButton = (ImageView) findViewById(R.id.share);
		fullScreenButton = (ImageView) findViewById(R.id.fangda);
		// Toggles the overlay: backView's visibility decides the state, and the seek bar and time
		// labels reappear only for recordings.
		topLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (backView.getVisibility() == View.GONE) {
					backView.setVisibility(View.VISIBLE);
					shareButton.setVisibility(View.VISIBLE);
					fullScreenButton.setVisibility(View.VISIBLE);
					playButton.setVisibility(View.VISIBLE);
					tipView.setVisibility(View.VISIBLE);
					if (isPlayback) {
						seekBar.setVisibility(View.VISIBLE);
						currentTimeView.setVisibility(View.VISIBLE);
						totalTimeView.setVisibility(View.VISIBLE);
					} else {
						seekBar.setVisibility(View.GONE);
						currentTimeView.setVisibility(View.GONE);
						totalTimeView.setVisibility(View.GONE);
					}

				} else {
					backView.setVisibility(View.GONE);
					shareButton.setVisibility(View.GONE);
					fullScreenButton.setVisibility(View.GONE);
					playButton.setVisibility(View.GONE);
					tipView.setVisibility(View.GONE);
					seekBar.setVisibility(View.GONE);
					currentTimeView.setVisibility(View.GONE);
					totalTimeView.setVisibility(View.GONE);
				}
			}
		});
		playButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Pausing stops the progress ticks and either stops and releases the player or
				// sends it to the background, the same steps onStop takes.
				if (videoView.isPlaying()) {
					progressHandler.removeMessages(PROGRESS);
					playButton.setImageResource(R.drawable.kr_video_player_play);
					if (!videoView.isBackgroundPlayEnabled()) {
						videoView.stopPlayback();
						videoView.release(true);
						videoView.stopBackgroundPlay();
					} else {
						videoView.enterBackground();
					}
					IjkMediaPlayer.native_profileEnd();
				} else if (liveInfo != null) {
					playButton
							.setImageResource(R.drawable.kr_video_player_pause);
					videoView.setVideoPath(liveInfo.getPlay_address());
					videoView.start();
					progressHandler.sendEmptyMessageDelayed(PROGRESS, 1000);
				}
			}
		});
		findViewById(R.id.tab_hudong_ll).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						selectTab(0);
					}
				});
		findViewById(R.id.tab_zhibo_ll).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						selectTab(1);
					}
				});

		// Read before initData, which depends on it to build the request.
		streamUrl = getIntent().getStringExtra("url");
		backView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		fullScreenButton.setOnClickListener(new View.OnClickListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				if (liveInfo == null)
					return;
				// With no screen_type from the server, it is guessed from the view's shape: a
				// 1080x608 view gives 472 > 0, so "1"; a square or tall view gives "2".
				if (liveInfo.getScreen_type() == null) {
					Intent intent = new Intent(LivewActivity.this,
							VedioViewActivity.class);
					intent.putExtra("videoUrl", liveInfo.getPlay_address());
					intent.putExtra("title", "");
					intent.putExtra("isOnlyLandScreen", false);
					intent.putExtra("island", 1);
					int result = videoView.getWidth() - videoView.getHeight();
					if (result > 0) {
						intent.putExtra("screen_type", "1");
					} else {
						intent.putExtra("screen_type", "2");
					}
					startActivity(intent);
				} else if ("1".equals(liveInfo.getScreen_type())) {
					Intent intent = new Intent(LivewActivity.this,
							VedioViewActivity.class);
					intent.putExtra("videoUrl", liveInfo.getPlay_address());
					intent.putExtra("title", "");
					intent.putExtra("isOnlyLandScreen", false);
					intent.putExtra("island", 1);
					intent.putExtra("screen_type", liveInfo.getScreen_type());
					startActivity(intent);
				} else {
					Intent intent = new Intent(LivewActivity.this,
							FullScreenLivePlayerActivity.class);
					intent.putExtra("videoUrl", liveInfo.getPlay_address());
					intent.putExtra("title", "");
					intent.putExtra("isOnlyLandScreen", false);
					intent.putExtra("island", 1);
					intent.putExtra("screen_type", liveInfo.getScreen_type());
					startActivity(intent);
				}
			}
		});
		shareButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				share();
			}
		});
		// initData sets isPlayback, so the visibility check below must stay after this call.
		initData();

		seekBar = (SeekBar) findViewById(R.id.seekbar);
		currentTimeView = (TextView) findViewById(R.id.current_time);
		totalTimeView = (TextView) findViewById(R.id.total_time);
		if (isPlayback) {
			currentTimeView.setVisibility(View.VISIBLE);
			totalTimeView.setVisibility(View.VISIBLE);
			seekBar.setVisibility(View.VISIBLE);
		} else {
			seekBar.setVisibility(View.GONE);
			currentTimeView.setVisibility(View.GONE);
			totalTimeView.setVisibility(View.GONE);
		}

		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Progress is in milliseconds because the max was set to the duration, so it maps
				// straight to a seek position; ticking restarts immediately to resync.
				int currentMsec = seekBar.getProgress();
				videoView.seekTo(currentMsec);
				progressHandler.sendEmptyMessage(PROGRESS);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				// Stops ticks while dragging so they don't pull the thumb back to the playing
				// position.
				progressHandler.removeMessages(PROGRESS);
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Keeps the current-time label following the thumb during a drag.
				formatTime(currentTimeView, progress);
			}
		});
	}

	/**
	 * Formats milliseconds as mm:ss, or hh:mm:ss from one hour up; 3725000 ms gives 3725 s, hh 1,
	 * mm 2, ss 5, so "01:02:05", while 65000 gives "01:05".
	 */
	private void formatTime(TextView view, int millis) {
		int seconds = millis / 1000;
		int hh = seconds / 3600;
		int mm = seconds % 3600 / 60;
		int ss = seconds % 60;
		String strTemp;
		if (0 != hh) {
			strTemp = String.format("%02d:%02d:%02d", hh, mm, ss);
		} else {
			strTemp = String.format("%02d:%02d", mm, ss);
		}
		view.setText(strTemp);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	public Object request(String action, Object body) {
		return ApiClient.postJson(action, body);
	}

	/**
	 * Does nothing when "url" is null or empty, so liveInfo stays null and every control that
	 * needs it is inert.
	 */
	private void initData() {
		request = new LiveMessage();
		if (getIntent().getIntExtra("type", 1) == 2) {// 直播记录传递2，直播传递1
			if (null != streamUrl && !streamUrl.equals("")) {
				// For a url ending "?id=abc" the uuid becomes "abc"; with no '=', indexOf gives -1
				// and the whole url is used. A "uuid" extra already present wins, and the value is
				// written back so later reads of the intent see it.
				int equalsIndex = streamUrl.indexOf("=");
				if (getIntent().getStringExtra("uuid") == null) getIntent().putExtra("uuid", streamUrl.substring(equalsIndex + 1));
				// The first call loads and starts playback; the second fetches the same data
				// without touching playback and starts the 10-second poll.
				loadPlaybackInfo();
				refreshPlaybackInfo();
				isPlayback = true;
			}
		} else {
			if (null != streamUrl && !streamUrl.equals("")) {
				isPlayback = false;
				int equalsIndex = streamUrl.indexOf("=");
				if (getIntent().getStringExtra("uuid") == null) getIntent().putExtra("uuid", streamUrl.substring(equalsIndex + 1));
				request.setUuid(getIntent().getStringExtra("uuid"));
				dataHandler = new AsyncLoaderDataHandler();
				dataHandler.setLoaderInterface(this);
				loadLiveData("LIVEMESSAGE", request, false);
			}
		}
	}

	/**
	 * Builds a new AsyncLoaderDataHandler each call, replacing the field that refreshLive later
	 * reuses.
	 */
	public void loadPlaybackInfo() {
		request.setUuid(getIntent().getStringExtra("uuid"));
		dataHandler = new AsyncLoaderDataHandler();
		dataHandler.setLoaderInterface(this);
		loadLiveData("LIVEBACKMESSAGE", request, false);
	}

	/**
	 * Called by initData and then by refreshHandler every 10 seconds; each call makes a fresh
	 * handler and schedules the next poll.
	 */
	public void refreshPlaybackInfo() {
		request.setUuid(getIntent().getStringExtra("uuid"));
		dataHandler = new AsyncLoaderDataHandler();
		dataHandler.setLoaderInterface(this);
		loadLiveDataAndPoll("LIVEBACKMESSAGE", request, false);
	}

	/**
	 * Called through the interaction tab's RefreshListener; a null dataHandler means no initial
	 * load ever happened, so there is nothing to refresh. isRefresh true updates only liveInfo and
	 * the counts.
	 */
	private void refreshLive() {
		if (dataHandler == null)
			return;
		if (getIntent().getIntExtra("type", 1) == 2) {// 直播记录传递2，直播传递1
			if (null != streamUrl && !streamUrl.equals("")) {
				request.setUuid(getIntent().getStringExtra("uuid"));
				loadLiveData("LIVEBACKMESSAGE", request, true);
			}
		} else {
			if (null != streamUrl && !streamUrl.equals("")) {
				request.setUuid(getIntent().getStringExtra("uuid"));
				loadLiveData("LIVEMESSAGE", request, true);
			}
		}
	}

	/**
	 * Offline, it shows a toast and sends nothing. An empty response is ignored; otherwise both
	 * actions parse into ResponseLiveInfo and liveInfo takes the body as is, even when null.
	 */
	private void loadLiveData(final String requestUrlName,
			final Object requestObject, final boolean isRefresh) {
		boolean isConnect = NetworkUtils.isNetworkAvailable(this);
		if (isConnect) {
			dataHandler.loadObject(this, requestUrlName, requestObject,
					new AsyncCallback() {
						@Override
						public void onResponse(Object data) {
							if (!StringUtils.isEmpty(data.toString())) {
								com.google.gson.Gson gson = new com.google.gson.Gson();
								if (requestUrlName.equals("LIVEMESSAGE")) {
									ResponseLiveInfo respone = gson.fromJson(
											data.toString(),
											ResponseLiveInfo.class);
									// 获取直播信息
									respone.getHead();
									liveInfo = respone.getBody();
									// A room the server doesn't have comes without a body.
									if (!isRefresh && liveInfo != null) {
										videoView.setVideoPath(liveInfo
												.getPlay_address());
										videoView.start();
										backView.setText(liveInfo.getTitle());
										selectTab(0);
									}
								} else if (requestUrlName
										.equals("LIVEBACKMESSAGE")) {
									ResponseLiveInfo respone = gson.fromJson(
											data.toString(),
											ResponseLiveInfo.class);
									// 获取直播信息
									respone.getHead();
									liveInfo = respone.getBody();
									// The path, start and the listeners are set only on the first
									// load, so a refresh keeps the playing position.
									if (!isRefresh && liveInfo != null) {
										videoView.setVideoPath(liveInfo
												.getPlay_address());
										videoView.start();
										// Only recordings get the seek bar, so only this path
										// starts progress ticks and hooks prepared, error and
										// completion events.
										progressHandler.sendEmptyMessageDelayed(
												PROGRESS, 1000);
										// The loading bar stays visible until onPrepared or
										// onError hides it.
										loadingBar.setVisibility(View.VISIBLE);
										videoView
												.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
													@Override
													public void onPrepared(
															IMediaPlayer mp) {
														loadingBar
																.setVisibility(View.GONE);
														duration = mp
																.getDuration();
													}
												});
										videoView
												.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
													@Override
													public boolean onError(
															IMediaPlayer mp,
															int what, int extra) {
														loadingBar
																.setVisibility(View.GONE);
														progressHandler
																.removeMessages(PROGRESS);
														return false;
													}
												});

										videoView
												.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
													@Override
													public void onCompletion(
															IMediaPlayer mp) {
														progressHandler
																.removeMessages(PROGRESS);
													}
												});
										backView.setText(liveInfo.getTitle());
										recordUuid = ((LiveMessage) requestObject)
												.getUuid();
										selectTab(0);
									}
								}
								// Counts are redrawn on every response with a body, first load or
								// refresh alike.
								if (liveInfo != null) {
									TextView join_num_tv = (TextView) findViewById(R.id.join_num_tv);
									join_num_tv.setText(liveInfo.getView_sum()
											+ "参与");
									likeNumView = (TextView) findViewById(R.id.like_num_tv);
									likeNumView.setText(liveInfo.getDigg_sum()
											+ "");
								}
							}
						}
					});
		} else {
			Toast.makeText(this, getString(R.string.error110),
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Updates only liveInfo and the counts, never playback. The next poll is scheduled even when
	 * offline, so the loop keeps running, with a toast each time, until onDestroy removes it.
	 */
	private void loadLiveDataAndPoll(final String requestUrlName,
			final Object requestObject, final boolean isRefresh) {
		boolean isConnect = NetworkUtils.isNetworkAvailable(this);
		if (isConnect) {
			dataHandler.loadObject(this, requestUrlName, requestObject,
					new AsyncCallback() {
						@Override
						public void onResponse(Object data) {
							if (!StringUtils.isEmpty(data.toString())) {
								com.google.gson.Gson gson = new com.google.gson.Gson();
								if (requestUrlName.equals("LIVEMESSAGE")) {
									ResponseLiveInfo respone = gson.fromJson(
											data.toString(),
											ResponseLiveInfo.class);
									respone.getHead();
									liveInfo = respone.getBody();
								} else if (requestUrlName
										.equals("LIVEBACKMESSAGE")) {
									ResponseLiveInfo respone = gson.fromJson(
											data.toString(),
											ResponseLiveInfo.class);
									respone.getHead();
									liveInfo = respone.getBody();
								}
								if (liveInfo != null) {
									TextView join_num_tv = (TextView) findViewById(R.id.join_num_tv);
									join_num_tv.setText(liveInfo.getView_sum()
											+ "参与");
									likeNumView = (TextView) findViewById(R.id.like_num_tv);
									likeNumView.setText(liveInfo.getDigg_sum()
											+ "");
								}
							}
						}
					});
		} else {
			Toast.makeText(this, getString(R.string.error110),
					Toast.LENGTH_SHORT).show();
		}
		refreshHandler.sendEmptyMessageDelayed(0, 10 * 1000);

	}

	/**
	 * Builds a fresh fragment on each switch and replaces whatever is in content_fl; the underline
	 * views mark the active tab.
	 */
	private void selectTab(int tab) {
		if (currentTab == tab) {
			return;
		}
		currentTab = tab;
		Fragment fragment = null;
		String uuid = getIntent().getStringExtra("uuid");
		if (currentTab == 0) {
			findViewById(R.id.tab_hudong_line).setVisibility(View.VISIBLE);
			findViewById(R.id.tab_zhibo_line).setVisibility(View.INVISIBLE);
			// Receives liveInfo as it is at this moment; a later refresh does not pass the new
			// value to this fragment.
			LiveHuDongFragment huDongFragment = new LiveHuDongFragment(
					liveInfo, getIntent().getIntExtra("type", 1));
			huDongFragment.setUuid(uuid);
			fragment = huDongFragment;
			huDongFragment.setRefreshListener(new RefreshListener() {
				@Override
				public void onRefresh() {
					refreshLive();
				}
			});
		} else {
			findViewById(R.id.tab_hudong_line).setVisibility(View.INVISIBLE);
			findViewById(R.id.tab_zhibo_line).setVisibility(View.VISIBLE);
			// likeNumView is assigned only when a response with a body arrives, so before that the
			// fragment gets null.
			LiveLiveFragment liveFragment = new LiveLiveFragment(likeNumView);
			liveFragment.setUuid(uuid);
			fragment = liveFragment;
		}
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.content_fl, fragment);
		// Allowing state loss lets this run from an async response callback even after the
		// activity's state has been saved.
		transaction.commitAllowingStateLoss();
	}

	/**
	 * 通过oneKeyShare实现分享功能
	 */
	public void share() {
		if (liveInfo == null)
			return;
		String title = liveInfo.getTitle();

		String shareUrl = "";
		String imgeUrl = "";
		// Live links use the uuid taken after the first '=' of streamUrl; recording links use
		// recordUuid, set only by the first LIVEBACKMESSAGE load.
		if (getIntent().getIntExtra("type", 1) == 1) {// 直播记录传递2，直播传递1
			shareUrl = "http://portal.example/wap/live/detail_share?lid="
					+ streamUrl.substring(streamUrl.indexOf("=") + 1);
		} else {
			shareUrl = "http://portal.example/wap/live/record_share?lid="
					+ recordUuid;
		}
		// A missing image leaves an empty image URL rather than null.
		if (liveInfo.getImage() != null) {
			imgeUrl = liveInfo.getImage();
		}
		OnekeyShare oks = new OnekeyShare();
		oks.setTitle(title);
		oks.setTitleUrl(shareUrl);
		oks.setText(liveInfo.getDesc());
		oks.setImageUrl(imgeUrl);
		oks.setUrl(shareUrl);
		oks.setComment(getString(R.string.share));
		oks.setSite(getString(R.string.app_name));
		oks.setSiteUrl(shareUrl);
		oks.setSilent(false);
		oks.show(this);
	}

	/**
	 * Lets the interaction fragment ask this activity to reload live data; selectTab wires it to
	 * refreshLive.
	 */
	public interface RefreshListener {
		public void onRefresh();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Stops ticks and playback whenever the activity leaves the screen, including when a
		// full-screen player opens; onResume restarts from liveInfo.
		progressHandler.removeMessages(PROGRESS);
		if (!videoView.isBackgroundPlayEnabled()) {
			videoView.stopPlayback();
			videoView.release(true);
			videoView.stopBackgroundPlay();
		} else {
			videoView.enterBackground();
		}
		IjkMediaPlayer.native_profileEnd();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ends the 10-second poll; without this, refreshHandler would keep requesting after the
		// activity is gone.
		refreshHandler.removeMessages(0);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads the path and starts again only if something was loaded and nothing is playing,
		// then restarts the progress ticks after one second.
		if (!videoView.isPlaying() && null != liveInfo) {
			videoView
					.setVideoPath(liveInfo.getPlay_address());
			videoView.start();
			progressHandler.sendEmptyMessageDelayed(PROGRESS, 1000);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
