package com.renvavan.cncnews.asynchttp.responebo;

import com.renvavan.cncnews.asynchttp.requestbo.ResponeHead;

import java.io.Serializable;

public class ResponseLiveInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private ResponeHead head;
	private ResponeLiveMessage body;

	
	public ResponeHead getHead() {
		return head;
	}

	public void setHead(ResponeHead head) {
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
		sb.append("head={").append(getHead()).append("}, ");
		sb.append("body={").append(getBody()).append("}");
		return sb.toString();
	}

}
