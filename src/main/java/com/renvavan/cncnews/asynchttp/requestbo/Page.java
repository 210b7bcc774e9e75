/*
 * Paged request body shared by several requests. Each caller sets only the fields its request
 * needs; unset Strings stay null and unset ints stay 0.
 */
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

	/** Lists: the search name, the channel and, on refresh, the date after which items are new. */
	private String name;
	private String column_id;
	/** Column ads: the column. */
	private String column;
	private String last_date;
	/**
	 * Set through its own setter, like the list and ad fields, only by requests that page within
	 * one news item.
	 */
	private String news_id;

	public void setName(String name) {
		this.name = name;
	}

	public void setColumn_id(String column_id) {
		this.column_id = column_id;
	}

	public void setColumn(String column) {
		this.column = column;
	}

	public void setLast_date(String last_date) {
		this.last_date = last_date;
	}

	public void setNews_id(String news_id) {
		this.news_id = news_id;
	}
}
