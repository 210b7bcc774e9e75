/*
 * Read-only holder for the newest version's download url, number, description and title; with no
 * setters, its values come only from an answer.
 */
package com.renvavan.cncnews.asynchttp.requestbo;

import com.renvavan.cncnews.common.bo.SerializeModel;

/**
 * The newest version on the server: APK url, version number, description and title.
 */
public class VersionInfo implements SerializeModel {
	private String url;
	private String number;
	private String desc;
	private String title;

	public String getUrl() {
		return url;
	}

	public String getNumber() {
		return number;
	}

	public String getDesc() {
		return desc;
	}

	public String getTitle() {
		return title;
	}

	@Override
	public String toString() {
		// desc is left out of this text form, so logs show only url, number and title.
		return "VersionInfo [url=" + url + ", number=" + number + ", title=" + title + "]";
	}
}
