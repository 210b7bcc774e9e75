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
}
