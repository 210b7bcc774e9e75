/*
 * Pairs the inherited head with a SearhKeyword body, used alike for news list and search answers.
 */
package com.renvavan.cncnews.asynchttp.responebo;

import com.renvavan.cncnews.asynchttp.requestbo.SearhKeyword;

/**
 * A news list or search answer: body.news_set.
 */
public class ResponseSearchKeyWordInfo extends ResSponseObj {
	private SearhKeyword body;

	public SearhKeyword getBody() {
		return body;
	}
}
