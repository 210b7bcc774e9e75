package com.renvavan.cncnews.asynchttp.requestbo;

import com.renvavan.cncnews.common.bo.SerializeModel;

/**
 * A page request: page number (from 1) and page size.
 */
public class Page implements SerializeModel {
	private int pageno;
	private int pagesize;

	public void setPageno(int pageno) {
		this.pageno = pageno;
	}

	public void setPagesize(int pagesize) {
		this.pagesize = pagesize;
	}

	private String column_id;
	private String news_id;

	public void setColumn_id(String column_id) {
		this.column_id = column_id;
	}

	public void setNews_id(String news_id) {
		this.news_id = news_id;
	}
}
