/*
 * Turns a blocking loader call into an asynchronous one. Each loadObject starts a new thread that
 * calls the loader's request with the action and body, then posts the result to uiHandler, which
 * hands it to the callback. setLoaderInterface must be called before any load.
 */
package com.renvavan.cncnews.common.async;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.renvavan.cncnews.common.async.loader.AsyncLoaderInterface;

/**
 * Runs the loader interface's request on a worker thread and hands its result to the callback on
 * the UI thread.
 */
public class AsyncLoaderDataHandler {
	/**
	 * Bound to the main looper, so posted results run on the UI thread whichever thread built this
	 * object.
	 */
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private AsyncLoaderInterface loaderInterface;

	public void setLoaderInterface(AsyncLoaderInterface loaderInterface) {
		this.loaderInterface = loaderInterface;
	}

	public void loadObject(Context context, final String action, final Object body,
			final AsyncCallback callback) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// A null loaderInterface throws here on the worker thread, and the callback is
				// then never called. Concurrent calls are not ordered, so their callbacks can
				// arrive in any order.
				final Object result = loaderInterface.request(action, body);
				uiHandler.post(new Runnable() {
					@Override
					public void run() {
						callback.onResponse(result);
					}
				});
			}
		}).start();
	}
}
