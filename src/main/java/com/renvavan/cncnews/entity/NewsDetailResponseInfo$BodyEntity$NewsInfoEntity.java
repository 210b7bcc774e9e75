package com.renvavan.cncnews.entity;

import com.renvavan.cncnews.common.bo.SerializeModel;
import com.google.gson.annotations.SerializedName;

public class NewsDetailResponseInfo$BodyEntity$NewsInfoEntity implements SerializeModel {
	/**
	 * The annotation value ties the field to the key; renaming abstractX is harmless, but changing
	 * "abstract" breaks the mapping.
	 */
	@SerializedName("abstract")
	private String abstractX;
	/*
	 * abstract为Java关键字，不能作变量名，故以@SerializedName指定序列化名称
	 */
	private String comment_num;
	private String date;
	private String fav;
	/**
	 * id and viewTimes are ints and default to 0 when absent. comment_num, fav and share are
	 * Strings and default to null.
	 */
	private int id;
	/**
	 * This is a single object of the NewsInfoEntity-specific type. It cannot be swapped for the
	 * RelattionEntity one, even though the fields match.
	 */
	private NewsDetailResponseInfo$BodyEntity$NewsInfoEntity$ImageSetEntity image_set;
	private String keyword;
	private String sec_push;
	private String share;
	private String title;
	private String url;
	private int viewTimes;

	public String getAbstractX() {
		return abstractX;
	}

	public String getComment_num() {
		return comment_num;
	}

	public String getDate() {
		return date;
	}

	public String getFav() {
		return fav;
	}

	public int getId() {
		return id;
	}

	public NewsDetailResponseInfo$BodyEntity$NewsInfoEntity$ImageSetEntity getImage_set() {
		return image_set;
	}

	public String getKeyword() {
		return keyword;
	}

	public String getSec_push() {
		return sec_push;
	}

	public String getShare() {
		return share;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public int getViewTimes() {
		return viewTimes;
	}

	public void setAbstractX(String abstractX) {
		this.abstractX = abstractX;
	}

	public void setComment_num(String comment_num) {
		this.comment_num = comment_num;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setFav(String fav) {
		this.fav = fav;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImage_set(NewsDetailResponseInfo$BodyEntity$NewsInfoEntity$ImageSetEntity image_set) {
		this.image_set = image_set;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setSec_push(String sec_push) {
		this.sec_push = sec_push;
	}

	public void setShare(String share) {
		this.share = share;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setViewTimes(int viewTimes) {
		this.viewTimes = viewTimes;
	}

}
