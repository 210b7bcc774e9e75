/*
 * Splash screen that starts a timer, ticking every 1000 ms from time 0, whose StartTimerTask holds
 * the per-tick logic. On the first start, marked by the "is_app_first_start1" flag in the "system"
 * prefs defaulting to true, or when offline, it sets isFirstStart and sends no request. Otherwise
 * it requests start-page images with "REQUESTSTART" on page "0", size "10", type "1". request
 * sends each loader action as JSON through ApiClient. onDestroy cancels the timer.
 */
package com.renvavan.cncnews;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.renvavan.cncnews.entity.Ad;
import com.renvavan.cncnews.common.async.AsyncLoaderDataHandler;
import com.renvavan.cncnews.common.async.loader.AsyncLoaderInterface;
import com.renvavan.cncnews.entity.StartLogo;
import com.renvavan.cncnews.http.ApiClient;
import com.renvavan.cncnews.util.NetworkUtils;
import com.renvavan.cncnews.util.PrefsStore;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class StartActivity extends Activity implements AsyncLoaderInterface {

	protected AsyncLoaderDataHandler dataLoader;
	private Context context;
	ImageView logoImage;
	int tickCount = 0;
	boolean isFirstStart = false;
	ArrayList<Ad> startPages;
	Timer timer = new Timer();
	String startImageUrl;
	private PrefsStore prefs;

	private Handler handler = new Handler();
	TimerTask splashTask = new StartTimerTask(this);

	/**
	 * Skips the request silently when there is no connection.
	 */
	private void requestStartLogo(String action, Object params) {
		if (NetworkUtils.isConnected(this)) {
			dataLoader.loadObject(context, action, params,
					new StartPageImageCallback(this));
		}
	}

	/**
	 * Called by dataLoader for each action, with the params as built by requestStartLogo.
	 */
	@Override
	public Object request(String action, Object params) {
		return ApiClient.postJson(action, params);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_start);
		findViewById(R.id.start_skip).setOnClickListener(
				new StartSkipClickListener(this));
		context = this;
		logoImage = (ImageView) this.findViewById(R.id.start_logo);
		dataLoader = new AsyncLoaderDataHandler();
		dataLoader.setLoaderInterface(this);
		prefs = new PrefsStore(this, "system");
		if (prefs.getBoolean("is_app_first_start1", true)) {
			isFirstStart = true;
		} else {
			if (NetworkUtils.isConnected(this)) {
				isFirstStart = false;
				StartLogo logo = new StartLogo();
				logo.setPageno("0");
				logo.setPagesize("10");
				logo.setType("1");
				requestStartLogo("REQUESTSTART", logo);
			} else {
				isFirstStart = true;
			}
		}
		timer.schedule(splashTask, 0, 1000);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A splash left before its 5 s (back) starts no screen later.
		timer.cancel();
	}

}
