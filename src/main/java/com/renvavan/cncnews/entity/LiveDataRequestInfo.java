/*
 * Write-only holder of a single String id.
 */
package com.renvavan.cncnews.entity;

import com.renvavan.cncnews.common.bo.SerializeModel;

/**
 * The request of a live room's comments and notices: the live's id.
 */
public class LiveDataRequestInfo implements SerializeModel {
	private String uuid;

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
}
