/*
 * Wraps a reply made of a HeadEntity and a body whose only content is a list of CommentInfo.
 */
package com.renvavan.cncnews.entity;

import com.renvavan.cncnews.common.bo.SerializeModel;
import java.util.List;

public class CommentResponseInfo implements SerializeModel {

	private CommentResponseInfo.BodyEntity body;
	private HeadEntity head;

	public CommentResponseInfo.BodyEntity getBody() {
		return body;
	}

	public HeadEntity getHead() {
		return head;
	}

	public void setBody(CommentResponseInfo.BodyEntity body) {
		this.body = body;
	}

	public void setHead(HeadEntity head) {
		this.head = head;
	}

	public static class BodyEntity implements SerializeModel {

		/**
		 * Null until setComment_set is called, so a missing list and an empty list are distinct
		 * cases for callers.
		 */
		private List<CommentInfo> comment_set;

		public List<CommentInfo> getComment_set() {
			return comment_set;
		}

		public void setComment_set(List<CommentInfo> comment_set) {
			this.comment_set = comment_set;
		}
	}
}
