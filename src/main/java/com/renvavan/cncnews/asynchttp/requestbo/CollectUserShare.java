/*
 * Request body filled through setters only: the news id, the user id, and a type string naming the
 * action.
 */
package com.renvavan.cncnews.asynchttp.requestbo;

import com.renvavan.cncnews.common.bo.SerializeModel;

/**
 * A COLLECTIONSHAREADD request: a user's share, favourite ("fav") or second push of a news item.
 */
public class CollectUserShare implements SerializeModel {
	private String news_id;
	private String uid;
	private String type;

	public void setNews_id(String news_id) {
		this.news_id = news_id;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setType(String type) {
		this.type = type;
	}
}
