/*
 * Pairs the inherited head with a CollectionShare body; it adds nothing else to the base answer.
 */
package com.renvavan.cncnews.asynchttp.responebo;

import com.renvavan.cncnews.asynchttp.requestbo.CollectionShare;

/**
 * A COLLECTIONSHAREADD answer: "000" counted, "001" already done by this user.
 */
public class ResponseCollectionShareInfo extends ResSponseObj {
	private CollectionShare body;

	public CollectionShare getBody() {
		return body;
	}
}
