package com.renvavan.cncnews.entity;

import com.renvavan.cncnews.common.bo.SerializeModel;
import com.google.gson.annotations.SerializedName;

/**
 * Mirrors NewsInfoEntity without viewTimes. The two classes are kept in step by hand, so add
 * shared fields to both.
 */
public class NewsDetailResponseInfo$BodyEntity$RelattionEntity implements SerializeModel {
	/**
	 * As in NewsInfoEntity, only the annotation value has to match the key; the field name can
	 * change freely.
	 */
	@SerializedName("abstract")
	private String abstractX;
	/*
	 * abstract为Java关键字，不能作变量名，故以@SerializedName指定序列化名称
	 */
	private String comment_num;
	private String date;
	private String fav;
	private int id;
	private NewsDetailResponseInfo$BodyEntity$RelattionEntity$ImageSetEntity image_set;
	private String keyword;
	private String sec_push;
	private String share;
	private String title;
	private String url;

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

	public NewsDetailResponseInfo$BodyEntity$RelattionEntity$ImageSetEntity getImage_set() {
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

	public void setImage_set(NewsDetailResponseInfo$BodyEntity$RelattionEntity$ImageSetEntity image_set) {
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

}
