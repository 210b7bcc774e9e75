package com.renvavan.cncnews.entity;

import com.renvavan.cncnews.common.bo.SerializeModel;

/**
 * Head status plus a body holding the article and its related items; either may be null.
 */
public class NewsDetailResponseInfo implements SerializeModel {

	private NewsDetailResponseInfo$BodyEntity body;
	private HeadEntity head;

	public NewsDetailResponseInfo$BodyEntity getBody() {
		return body;
	}

	public HeadEntity getHead() {
		return head;
	}

	public void setBody(NewsDetailResponseInfo$BodyEntity body) {
		this.body = body;
	}

	public void setHead(HeadEntity head) {
		this.head = head;
	}

}
