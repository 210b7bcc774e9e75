/*
 * Opens CommentLiveActivity for the replay room's uuid, adds the title once it is known, and waits
 * for a result under request code 100.
 */
package com.renvavan.cncnews.activity;

import android.content.Intent;
import android.view.View;

import com.renvavan.cncnews.CommentLiveActivity;

/**
 * Opens the replay's comments page; its answer 100 tells the page to reload its comments.
 */
class LiveCommentClickListener implements View.OnClickListener {
	private final LivewBackActivity activity;

	LiveCommentClickListener(LivewBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CommentLiveActivity.class);
		intent.putExtra("id_key", activity.getIntent().getStringExtra("uuid"));
		// liveMessage stays null until LiveMessageLoadCallback sets it, so an early click opens
		// the page without a title.
		if (activity.liveMessage != null) {
			intent.putExtra("title_key", activity.liveMessage.getTitle());
		}
		activity.startActivityForResult(intent, 100);
	}
}
