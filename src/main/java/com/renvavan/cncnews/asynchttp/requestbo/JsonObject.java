/*
 * Generic request envelope: head takes any object and body is typed by T; both are set through
 * setters.
 */
package com.renvavan.cncnews.asynchttp.requestbo;

import com.renvavan.cncnews.common.bo.SerializeModel;

/**
 * The envelope every request is posted in: {"head": ..., "body": ...}.
 */
public class JsonObject<T> implements SerializeModel {
	private Object head;
	private T body;

	public void setHead(Object head) {
		this.head = head;
	}

	public void setBody(T body) {
		this.body = body;
	}
}
