/*
 * Request body holding only the live's uuid, with a getter and a setter.
 */
package com.renvavan.cncnews.asynchttp.requestbo;

import com.renvavan.cncnews.common.bo.SerializeModel;

/**
 * The LIVEMESSAGE and LIVEBACKMESSAGE request: the live's id.
 */
public class LiveMessage implements SerializeModel {
	private String uuid;

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
}
