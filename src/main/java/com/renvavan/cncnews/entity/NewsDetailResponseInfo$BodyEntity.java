package com.renvavan.cncnews.entity;

import com.renvavan.cncnews.common.bo.SerializeModel;

import java.util.List;

public class NewsDetailResponseInfo$BodyEntity implements SerializeModel {
	private NewsDetailResponseInfo$BodyEntity$NewsInfoEntity news_info;
	/**
	 * Both fields are null, not empty, when absent; check news_info and relattion before use.
	 */
	private List<NewsDetailResponseInfo$BodyEntity$RelattionEntity> relattion;

	public NewsDetailResponseInfo$BodyEntity$NewsInfoEntity getNews_info() {
		return news_info;
	}

	public List<NewsDetailResponseInfo$BodyEntity$RelattionEntity> getRelattion() {
		return relattion;
	}

	public void setNews_info(NewsDetailResponseInfo$BodyEntity$NewsInfoEntity news_info) {
		this.news_info = news_info;
	}

	public void setRelattion(List<NewsDetailResponseInfo$BodyEntity$RelattionEntity> relattion) {
		this.relattion = relattion;
	}

}
