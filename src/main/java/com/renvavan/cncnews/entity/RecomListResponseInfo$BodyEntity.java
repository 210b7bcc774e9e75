package com.renvavan.cncnews.entity;

import com.renvavan.cncnews.common.bo.SerializeModel;

import java.util.List;

public class RecomListResponseInfo$BodyEntity implements SerializeModel {

	/**
	 * news_set is null, not empty, when absent; check it before iterating.
	 */
	private List<RecomListResponseInfo$BodyEntity$NewsSetEntity> news_set;

	public List<RecomListResponseInfo$BodyEntity$NewsSetEntity> getNews_set() {
		return news_set;
	}

	public void setNews_set(List<RecomListResponseInfo$BodyEntity$NewsSetEntity> news_set) {
		this.news_set = news_set;
	}

}
