/*
 * Write-only paging holder; the page number and page size are stored as Strings, so callers
 * convert them first.
 */
package com.renvavan.cncnews.entity;

import com.renvavan.cncnews.common.bo.SerializeModel;

/**
 * A page of the recommend banner or of the recommended topics; both numbers go as Strings.
 */
public class RecomImagesRequestInfo implements SerializeModel {
	private String pageno;
	private String pagesize;

	public void setPageno(String pageno) {
		this.pageno = pageno;
	}

	public void setPagesize(String pagesize) {
		this.pagesize = pagesize;
	}
}
