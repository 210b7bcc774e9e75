package com.renvavan.cncnews.util;

import android.app.Application;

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
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		ApiConfig.context = ApiConfig.appContext = this;
		prepare();
	}

	/** Fills the request head from the installed package. */
	public void prepare() {
		head.setVer(AppUtils.getAppVersion(this));
	}

	/** The schedule row being played (module.LiveListAdapter marks it). */
	public static int liveIndex;
}
