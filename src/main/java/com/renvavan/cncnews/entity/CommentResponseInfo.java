package com.renvavan.cncnews.entity;

import com.renvavan.cncnews.common.bo.SerializeModel;

/**
 * Pairs a HeadEntity status with a body holding the comment list. Either may be null when not set.
 */
public class CommentResponseInfo implements SerializeModel {

	private CommentResponseInfo$BodyEntity body;
	private HeadEntity head;

	public CommentResponseInfo$BodyEntity getBody() {
		return body;
	}

	public HeadEntity getHead() {
		return head;
	}

	public void setBody(CommentResponseInfo$BodyEntity body) {
		this.body = body;
	}

	public void setHead(HeadEntity head) {
		this.head = head;
	}

}
