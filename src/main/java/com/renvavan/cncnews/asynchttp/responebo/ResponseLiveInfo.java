/*
 * Pairs a response head with its ResponeLiveMessage body, each filled through its setter. toString
 * prints both parts inside braces.
 */
package com.renvavan.cncnews.asynchttp.responebo;

import com.renvavan.cncnews.entity.HeadEntity;

import java.io.Serializable;

public class ResponseLiveInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private HeadEntity head;
	private ResponeLiveMessage body;

	
	public HeadEntity getHead() {
		return head;
	}

	public void setHead(HeadEntity head) {
		this.head = head;
	}

	public ResponeLiveMessage getBody() {
		return body;
	}

	public void setBody(ResponeLiveMessage body) {
		this.body = body;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// ResponeLiveMessage does not override toString, so the body part prints as its class name
		// and hash code. A null head or body prints as null.
		sb.append("head={").append(getHead()).append("}, ");
		sb.append("body={").append(getBody()).append("}");
		return sb.toString();
	}

}
