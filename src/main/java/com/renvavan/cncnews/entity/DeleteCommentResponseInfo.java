/*
 * Holds only a HeadEntity, read through getHead; the nested body type has no fields.
 */
package com.renvavan.cncnews.entity;

import com.renvavan.cncnews.common.bo.SerializeModel;
public class DeleteCommentResponseInfo{

	private HeadEntity head;

	public HeadEntity getHead() {
		return head;
	}

	public static class BodyEntity implements SerializeModel {
	}
}
