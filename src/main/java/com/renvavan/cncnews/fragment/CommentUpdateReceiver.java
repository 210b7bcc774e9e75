/*
 * Receives comment-change broadcasts and passes the item id and a deletion flag to the owning
 * ItemFragment's video template, which updates its shown comment count.
 */
package com.renvavan.cncnews.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

class CommentUpdateReceiver extends BroadcastReceiver {
	final ItemFragment fragment;
	
	CommentUpdateReceiver(ItemFragment fragment){
		this.fragment=fragment;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		String id = intent.getStringExtra("id");
		// Broadcasts without a non-empty "id" extra are ignored. If the "bDel" extra is missing,
		// it is read as false.
		if(!TextUtils.isEmpty(id)){
			boolean bDel=intent.getBooleanExtra("bDel", false);
			fragment.videoTemplate.updateCommentCount(bDel,id);
		}
	}
}
