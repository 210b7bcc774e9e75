package com.renvavan.cncnews.util;

import android.app.Application;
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
	public static RequestHead appInfo = head;

	@Override
	public void onCreate() {
		super.onCreate();
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		prepare();
	}

	/** Fills the request head from the installed package. */
	public void prepare() {
		head.setVer(AppUtils.getAppVersion(this));
	}

	private static App instance;

	public App() {
		instance = this;
	}

	public static App getInstance() {
		return instance;
	}

	public void displayImage(String url, ImageView imageView) {
		ImageLoader.getInstance().displayImage(url, imageView);
	}

	/** Shows the placeholder while the image loads and when it fails. */
	public void displayImage(String url, ImageView imageView, int placeholder) {
		ImageLoader.getInstance().displayImage(url, imageView, new DisplayImageOptions.Builder()
				.showImageOnLoading(placeholder).showImageOnFail(placeholder).cacheInMemory(true).build());
	}
}
