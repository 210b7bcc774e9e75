/*
 * Write-only holder: callers fill it through setters, and every value, page number and size
 * included, is kept as a String.
 */
package com.renvavan.cncnews.entity;

import com.renvavan.cncnews.common.bo.SerializeModel;

/**
 * A REQUEST_COMMENT_LIST request: one page of a news item's comments, as seen by uid ("0" logged
 * out).
 */
public class CommentRequestInfo implements SerializeModel {
	private String news_id;
	private String pageno;
	private String pagesize;
	private String uid;

	public void setNews_id(String news_id) {
		this.news_id = news_id;
	}

	public void setPageno(String pageno) {
		this.pageno = pageno;
	}

	public void setPagesize(String pagesize) {
		this.pagesize = pagesize;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
}
