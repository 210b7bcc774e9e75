package com.renvavan.cncnews.entity;

import java.io.Serializable;

/**
 * Implements Serializable directly, unlike the RelattionEntity image set. Sizes are Strings, so
 * parse them before any arithmetic; they are null when absent.
 */
public class NewsDetailResponseInfo$BodyEntity$NewsInfoEntity$ImageSetEntity implements Serializable {
	private String full_video_url;
	private String image_height;
	private String image_type;
	private String image_url;
	private String image_width;
	private String video_url;

	public String getFull_video_url() {
		return full_video_url;
	}

	public String getImage_height() {
		return image_height;
	}

	public String getImage_type() {
		return image_type;
	}

	public String getImage_url() {
		return image_url;
	}

	public String getImage_width() {
		return image_width;
	}

	public String getVideo_url() {
		return video_url;
	}

	public void setFull_video_url(String full_video_url) {
		this.full_video_url = full_video_url;
	}

	public void setImage_height(String image_height) {
		this.image_height = image_height;
	}

	public void setImage_type(String image_type) {
		this.image_type = image_type;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}

	public void setImage_width(String image_width) {
		this.image_width = image_width;
	}

	public void setVideo_url(String video_url) {
		this.video_url = video_url;
	}

}
