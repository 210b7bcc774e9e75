/*
 * Request head carrying a single version String, with a getter and a setter.
 */
package com.renvavan.cncnews.asynchttp.requestbo;

import com.renvavan.cncnews.common.bo.SerializeModel;

/**
 * The request head: the app's version.
 */
public class RequestHead implements SerializeModel {
	private String ver;

	public String getVer() {
		return ver;
	}

	public void setVer(String ver) {
		this.ver = ver;
	}
}
