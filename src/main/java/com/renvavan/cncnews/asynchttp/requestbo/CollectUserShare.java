package com.renvavan.cncnews.asynchttp.requestbo;

import com.renvavan.cncnews.common.bo.SerializeModel;

/**
 * A user's favourite or share of a news item: uid, news_id and type ("fav").
 */
public class CollectUserShare implements SerializeModel {
	private String uid;
	private String news_id;
	private String type;

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setNews_id(String news_id) {
		this.news_id = news_id;
	}

	public void setType(String type) {
		this.type = type;
	}
}
