package com.renvavan.cncnews.entity;

import com.renvavan.cncnews.common.bo.SerializeModel;

import java.util.List;

public class CommentResponseInfo$BodyEntity implements SerializeModel {

	/**
	 * Null, not empty, when never set; check it before iterating.
	 */
	private List<CommentInfo> comment_set;

	public List<CommentInfo> getComment_set() {
		return comment_set;
	}

	public void setComment_set(List<CommentInfo> comment_set) {
		this.comment_set = comment_set;
	}

}
