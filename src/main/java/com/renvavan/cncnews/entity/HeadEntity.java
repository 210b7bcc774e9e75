/*
 * Carries a response code and message, both as strings, and serves as the head of most response
 * types in this package.
 */
package com.renvavan.cncnews.entity;

import com.renvavan.cncnews.common.bo.SerializeModel;

public class HeadEntity implements SerializeModel {
	private String resp_code;
	private String resp_msg;

	public String getResp_code() {
		return resp_code;
	}

	public String getResp_msg() {
		return resp_msg;
	}

	public void setResp_code(String resp_code) {
		this.resp_code = resp_code;
	}

	public void setResp_msg(String resp_msg) {
		this.resp_msg = resp_msg;
	}
	
	
}
