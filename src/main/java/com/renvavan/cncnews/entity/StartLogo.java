/*
 * Collects a page number, page size and type as strings through setters. The class has no getters,
 * so the fields can be read only through serialization or reflection.
 */
package com.renvavan.cncnews.entity;

import com.renvavan.cncnews.common.bo.SerializeModel;

/**
 * The start image request of the splash screen.
 */
public class StartLogo implements SerializeModel {
	private String pageno;
	private String pagesize;
	private String type;

	public void setPageno(String pageno) {
		this.pageno = pageno;
	}

	public void setPagesize(String pagesize) {
		this.pagesize = pagesize;
	}

	public void setType(String type) {
		this.type = type;
	}
}
