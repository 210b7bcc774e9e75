/*
 * Initialises the image loader with defaults and stores itself and its context statically. It
 * fills the shared request head and the login state from the "userInfo" prefs. The rest is static
 * state the screens share: login fields, the account mode, the inline player's flags and
 * positions, and sendEvent, which broadcasts app events inside the package.
 */
package com.renvavan.cncnews.util;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.renvavan.cncnews.asynchttp.requestbo.RequestHead;

/**
 * The application: the image loader and the request head that every post carries.
 */
public class App extends Application {
	/** The head of every request; its ver is this app's version. */
	public static RequestHead head = new RequestHead();

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first so getInstance works for anything onCreate starts; before onCreate it returns
		// null.
		instance = this;
		// Initialised here once; ContextInitializer skips its own init when this already ran.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		ApiConfig.context = this;
		prepare();
	}

	/** Fills the request head from the installed package. */
	public void prepare() {
		head.setVer(AppUtils.getAppVersion(this));
		PrefsStore userInfo = new PrefsStore(this, "userInfo");
		isLogin = userInfo.getBoolean("isLogin", false);
		// userId and uid get the same value, null if none was saved.
		userId = uid = userInfo.getString("userId", null);
	}

	private static App instance;
	/** Login state: set at login, read from the prefs "userInfo" at start; uid is userId. */
	public static boolean isLogin;
	public static String userId;
	public static String uid;
	/** "register" or "forgetPwd": the account screen that was opened last. */
	public static String accountMode;

	public static App getInstance() {
		return instance;
	}

	public void displayImage(String url, ImageView view, int placeholder) {
		ImageLoader.getInstance().displayImage(url, view,
				new DisplayImageOptions.Builder().showImageOnLoading(placeholder).build());
	}

	/** Broadcasts an app event (107: logged in) with its values to whoever listens. */
	public static void sendEvent(Context context, int event, Bundle params) {
		// setPackage keeps the broadcast inside this app, and receivers tell events apart by the
		// "event" extra.
		context.sendBroadcast(new Intent(context.getPackageName() + ".EVENT")
				.setPackage(context.getPackageName()).putExtra("event", event).putExtras(params));
	}

	/** The inline players: whether a list video plays; the "non-wifi" tip's switch and count. */
	public static boolean isPlaying;
	public static boolean tipEnabled;
	public static int tipCount;
	/**
	 * Kept statically so it lasts as long as the process.
	 */
	public static long lastClickTime;

	public void loadImage(String url, ImageView view) {
		ImageLoader.getInstance().displayImage(url, view);
	}

	public void displayImage(String url, ImageView imageView) {
		ImageLoader.getInstance().displayImage(url, imageView);
	}

	/** The schedule row being played (module.LiveListAdapter marks it). */
	public static int liveIndex;

	/** Where the detail page's inline video was paused (0 once it plays on). */
	public static long currentVideoPosition;
}
