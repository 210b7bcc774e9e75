/*
 * Wraps a reply with a HeadEntity and a body holding a single CommentInfo, the same type that
 * CommentResponseInfo lists.
 */
package com.renvavan.cncnews.entity;

import com.renvavan.cncnews.common.bo.SerializeModel;

public class SendCommentResponseInfo implements SerializeModel {

	private SendCommentResponseInfo.BodyEntity body;
	private HeadEntity head;

	public SendCommentResponseInfo.BodyEntity getBody() {
		return body;
	}

	public HeadEntity getHead() {
		return head;
	}

	public void setBody(SendCommentResponseInfo.BodyEntity body) {
		this.body = body;
	}

	public void setHead(HeadEntity head) {
		this.head = head;
	}

	public static class BodyEntity implements SerializeModel {

		/**
		 * One CommentInfo rather than a list; null until setComment runs.
		 */
		private CommentInfo comment;

		public CommentInfo getComment() {
			return comment;
		}

		public void setComment(CommentInfo comment) {
			this.comment = comment;
		}
	}
}
