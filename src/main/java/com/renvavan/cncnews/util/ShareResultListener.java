/*
 * Logs the outcome of a share action: cancel, success and failure each log a fixed message under
 * one tag, success also logs the result map under the class name, and failure prints the stack
 * trace.
 */
package com.renvavan.cncnews.util;

import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * 分享结果监听器
 */
public class ShareResultListener implements PlatformActionListener {

	private String logTag = "OneKeyShareCallback";

	public ShareResultListener() {
		super();
	}

	@Override
	public void onCancel(Platform platform, int action) {
		// 取消
		Log.v(logTag, "取消分享");
	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> result) {
		// 分享成功
		Log.d(getClass().getSimpleName(), result.toString());
		 Log.v(logTag, "分享成功");
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		throwable.printStackTrace();
		Log.v(logTag, "分享失败");
	}
}
