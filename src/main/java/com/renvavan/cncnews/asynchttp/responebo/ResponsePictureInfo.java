/*
 * Pairs the inherited head with a Picture body; getBody returns null until an answer has filled
 * it.
 */
package com.renvavan.cncnews.asynchttp.responebo;

import com.renvavan.cncnews.asynchttp.requestbo.Picture;

/**
 * The ONEPICTURE answer: body is the picture news with its image set.
 */
public class ResponsePictureInfo extends ResSponseObj {
	private Picture body;

	public Picture getBody() {
		return body;
	}
}
