/*
 * Holds a comment id and a uid, both as strings, while CommentInfo keeps its id as an int, so
 * callers convert it.
 */
package com.renvavan.cncnews.entity;

import com.renvavan.cncnews.common.bo.SerializeModel;

public class PraiseRequestInfo implements SerializeModel {
//	评论id	
	private String comment_id;

	private String uid;

	public String getComment_id() {
		return comment_id;
	}

	public String getUid() {
		return uid;
	}

	public void setComment_id(String comment_id) {
		this.comment_id = comment_id;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

}
