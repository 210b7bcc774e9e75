package com.renvavan.cncnews.entity;

import java.io.Serializable;

/**
 * Implements Serializable rather than SerializeModel, unlike the other envelopes. It holds a head
 * status and a body with the news list.
 */
public class RecomListResponseInfo implements Serializable {

	private RecomListResponseInfo$BodyEntity body;

	private HeadEntity head;

	public RecomListResponseInfo$BodyEntity getBody() {
		return body;
	}

	public HeadEntity getHead() {
		return head;
	}

	public void setBody(RecomListResponseInfo$BodyEntity body) {
		this.body = body;
	}

	public void setHead(HeadEntity head) {
		this.head = head;
	}

}
