/*
 * Mutable row of the live list with a setter for every field. Only some fields have getters, so
 * createTime, notice, summary and videoUrl can be written but not read back through this class.
 */
package com.renvavan.cncnews.entity;

import com.renvavan.cncnews.common.bo.SerializeModel;

/**
 * One row of the live list (REQUEST_SEND_LIVE_LIST). liveStatus: "0" announced, "1" and "4"
 * live, "3" replay.
 */
public class LiveListItemInfo implements SerializeModel {
	private String createTime;
	/**
	 * Kept as a String code, so callers compare it with "0", "1", "3" or "4" as text, not as
	 * numbers; any other value falls outside the listed states.
	 */
	private String liveStatus;
	private String notice;
	private String startTime;
	private String summary;
	private String thumbBigImg;
	private String title;
	private String uuid;
	/**
	 * viewSum is the one numeric field; it is 0 when never set, while the String fields are null.
	 */
	private int viewSum;
	private String categoryTitle;
	private String videoUrl;

	public String getLiveStatus() {
		return liveStatus;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getThumbBigImg() {
		return thumbBigImg;
	}

	public String getTitle() {
		return title;
	}

	public String getUuid() {
		return uuid;
	}

	public int getViewSum() {
		return viewSum;
	}

	public String getCategoryTitle() {
		return categoryTitle;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setLiveStatus(String liveStatus) {
		this.liveStatus = liveStatus;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setThumbBigImg(String thumbBigImg) {
		this.thumbBigImg = thumbBigImg;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public void setViewSum(int viewSum) {
		this.viewSum = viewSum;
	}

	public void setCategoryTitle(String categoryTitle) {
		this.categoryTitle = categoryTitle;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}
}
