package com.renvavan.cncnews.entity;

/**
 * There is no setter, so head can only be filled by reflective field access; otherwise it stays
 * null.
 */
public class DeleteCommentResponseInfo{

	private HeadEntity head;

	public HeadEntity getHead() {
		return head;
	}

}
