/*
 * Read-mostly notice row: only the picture list has a setter, so the time, text and author come
 * from outside, and noticePice is the one field a caller can replace.
 */
package com.renvavan.cncnews.entity;

import com.renvavan.cncnews.common.bo.SerializeModel;

import java.util.List;

/**
 * One notice of a live room's live tab: time, text, author and its pictures.
 */
public class LiveLiveResponseInfo implements SerializeModel {
	private String createTime;
	private String noticeStr;
	private String noticeUserStr;
	private List<String> noticePice;

	public String getCreateTime() {
		return createTime;
	}

	public String getNoticeStr() {
		return noticeStr;
	}

	public String getNoticeUserStr() {
		return noticeUserStr;
	}

	public List<String> getNoticePice() {
		return noticePice;
	}

	public void setNoticePice(List<String> noticePice) {
		this.noticePice = noticePice;
	}
}
