/*
 * Pairs the inherited head with a SearchWrodData body and adds no other fields.
 */
package com.renvavan.cncnews.asynchttp.responebo;

import com.renvavan.cncnews.asynchttp.requestbo.SearchWrodData;

/**
 * The WORDDATA answer.
 */
public class ResponseSearchWordDataInfo extends ResSponseObj {
	private SearchWrodData body;

	public SearchWrodData getBody() {
		return body;
	}
}
