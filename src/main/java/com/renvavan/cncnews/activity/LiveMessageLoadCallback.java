/*
 * Handles the replay room's message answer. It parses the JSON into ResponseLiveInfo and stores
 * the body on the LivewBackActivity. It then sets the title view, starts the video view on the
 * play address, and loads the detail address into the web view, keeping that url in pageUrl.
 */
package com.renvavan.cncnews.activity;

import com.google.gson.Gson;
import com.renvavan.cncnews.asynchttp.responebo.ResponseLiveInfo;
import com.renvavan.cncnews.common.async.AsyncCallback;
import com.renvavan.cncnews.util.StringUtils;

/**
 * The replay room's live message: keeps it for share and resume, shows the title, plays the
 * stream and opens its page below.
 */
class LiveMessageLoadCallback implements AsyncCallback {
	private final LivewBackActivity activity;

	LiveMessageLoadCallback(LivewBackActivity activity, String action, Object request) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object result) {
		if (StringUtils.isEmpty(String.valueOf(result))) {
			return;
		}
		ResponseLiveInfo response = new Gson().fromJson(result.toString(), ResponseLiveInfo.class);
		// Stored before the null check, so an answer without a body also clears a message kept
		// from before.
		activity.liveMessage = response.getBody();
		// A room the server doesn't have comes without a body.
		if (activity.liveMessage == null) {
			return;
		}
		activity.titleView.setText(activity.liveMessage.getTitle());
		activity.videoView.setVideoPath(activity.liveMessage.getPlay_address());
		activity.videoView.start();
		activity.pageUrl = activity.liveMessage.getDetail_address();
		activity.webView.loadUrl(activity.pageUrl);
	}
}
