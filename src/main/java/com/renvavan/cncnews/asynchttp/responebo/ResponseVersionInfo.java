/*
 * Pairs the inherited head with a VersionInfo body holding the newest version's details.
 */
package com.renvavan.cncnews.asynchttp.responebo;

import com.renvavan.cncnews.asynchttp.requestbo.VersionInfo;

/**
 * The VERSIONINFO answer.
 */
public class ResponseVersionInfo extends ResSponseObj {
	private VersionInfo body;

	public VersionInfo getBody() {
		return body;
	}
}
