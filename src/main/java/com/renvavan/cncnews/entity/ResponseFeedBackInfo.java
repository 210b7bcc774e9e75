/*
 * Pairs a FeedBackInfo body with a ResponeHead, not the HeadEntity used elsewhere in this package,
 * and is Java-serializable with a fixed version id.
 */
package com.renvavan.cncnews.entity;

import com.renvavan.cncnews.asynchttp.requestbo.ResponeHead;

import java.io.Serializable;

public class ResponseFeedBackInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private FeedBackInfo body;
	private ResponeHead head;

	public FeedBackInfo getBody() {
		return body;
	}

	public ResponeHead getHead() {
		return head;
	}
	
	public void setBody(FeedBackInfo body) {
		this.body = body;
	}
	
	public void setHead(ResponeHead head) {
		this.head = head;
	}
}
