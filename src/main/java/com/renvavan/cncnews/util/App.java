package com.renvavan.cncnews.util;

import android.app.Application;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.renvavan.cncnews.asynchttp.requestbo.RequestHead;

/**
 * The application: the image loader and the request head that every post carries.
 */
public class App extends Application {
	/** The head of every request; its ver is this app's version. */
	public static RequestHead head = new RequestHead();
	public static RequestHead appInfo = head;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		prepare();
	}

	/** Fills the request head from the installed package. */
	public void prepare() {
		head.setVer(AppUtils.getAppVersion(this));
	}

	/** Login state: set at login. */
	public static boolean isLogin;
	public static String uid;
	/** The inline players: whether a list video plays; the "non-wifi" tip's switch and count. */
	public static boolean isPlaying;
	public static boolean tipEnabled;
	public static int tipCount;
	public static long lastClickTime;
	private static App instance;

	public static App getInstance() {
		return instance;
	}

	public void loadImage(String url, ImageView view) {
		ImageLoader.getInstance().displayImage(url, view);
	}
}
