/*
 * Pairs the inherited head with an Ad body; ResponseAd reuses this same shape unchanged.
 */
package com.renvavan.cncnews.asynchttp.responebo;

import com.renvavan.cncnews.entity.Ad;

/**
 * Start and guide images: body.subject_set holds the images.
 */
public class ResponseStartPageImageInfo extends ResSponseObj {
	private Ad body;

	public Ad getBody() {
		return body;
	}
}
