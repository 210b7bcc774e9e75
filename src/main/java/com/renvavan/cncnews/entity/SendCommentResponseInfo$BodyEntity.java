package com.renvavan.cncnews.entity;

import com.renvavan.cncnews.common.bo.SerializeModel;

public class SendCommentResponseInfo$BodyEntity implements SerializeModel {

	/**
	 * A single comment, not a list as in CommentResponseInfo's body; null when absent.
	 */
	private CommentInfo comment;

	public CommentInfo getComment() {
		return comment;
	}

	public void setComment(CommentInfo comment) {
		this.comment = comment;
	}


}
