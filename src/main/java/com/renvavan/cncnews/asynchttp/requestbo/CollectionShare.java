/*
 * Answer body holding only the counted news id; toString gives, for example,
 * "CollectionShare{news_id=42}".
 */
package com.renvavan.cncnews.asynchttp.requestbo;

import com.renvavan.cncnews.common.bo.SerializeModel;

/**
 * The body of a COLLECTIONSHAREADD answer: the news item counted.
 */
public class CollectionShare implements SerializeModel {
	private String news_id;

	public String getNews_id() {
		return news_id;
	}

	@Override
	public String toString() {
		return "CollectionShare{news_id=" + news_id + "}";
	}
}
