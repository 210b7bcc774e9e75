/*
 * Carries only a HeadEntity; any outcome is read from its response code and message.
 */
package com.renvavan.cncnews.entity;

import com.renvavan.cncnews.common.bo.SerializeModel;

public class PraiseResponseInfo implements SerializeModel {

	private HeadEntity head;


	public HeadEntity getHead() {
		return head;
	}


	public void setHead(HeadEntity head) {
		this.head = head;
	}

}
