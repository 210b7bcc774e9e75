/*
 * Write-only holder of three String ids: the user, the comment and the news item. Nothing here
 * checks that they are set.
 */
package com.renvavan.cncnews.entity;

import com.renvavan.cncnews.common.bo.SerializeModel;

/**
 * A REQUEST_DELETE_OWN_COMMENT request: the user's own comment on a news item.
 */
public class DeleteCommentRequestInfo implements SerializeModel {
	private String uid;
	private String comment_id;
	private String news_id;

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setComment_id(String comment_id) {
		this.comment_id = comment_id;
	}

	public void setNews_id(String news_id) {
		this.news_id = news_id;
	}
}
