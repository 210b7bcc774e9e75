package com.renvavan.cncnews.entity;

import com.renvavan.cncnews.common.bo.SerializeModel;

/**
 * A REQUEST_SEND_COMMENT request: a user's comment on a news item.
 */
public class SendCommentRequestInfo implements SerializeModel {
	private String news_id;
	private String uid;
	private String comment;

	public void setNews_id(String news_id) {
		this.news_id = news_id;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}
}
