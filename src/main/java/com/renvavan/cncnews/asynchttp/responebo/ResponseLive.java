/*
 * Carries its own head and Live body instead of extending ResSponseObj, so it cannot be handled as
 * that base type.
 */
package com.renvavan.cncnews.asynchttp.responebo;

import com.renvavan.cncnews.asynchttp.requestbo.Live;
import com.renvavan.cncnews.common.bo.SerializeModel;
import com.renvavan.cncnews.entity.HeadEntity;

/**
 * The LIVE_LIST answer: the schedule.
 */
public class ResponseLive implements SerializeModel {
	private HeadEntity head;
	private Live body;

	public HeadEntity getHead() {
		return head;
	}

	public Live getBody() {
		return body;
	}
}
