/*
 * Read-only row with getters only; the fields are filled from outside, and a getter returns null
 * for a field that was never set.
 */
package com.renvavan.cncnews.entity;

import com.renvavan.cncnews.common.bo.SerializeModel;

/**
 * One comment of a live room's interaction tab.
 */
public class LiveHudongResponseInfo implements SerializeModel {
	private String nickname;
	private String comment;
	private String createTime;

	public String getNickname() {
		return nickname;
	}

	public String getComment() {
		return comment;
	}

	public String getCreateTime() {
		return createTime;
	}
}
