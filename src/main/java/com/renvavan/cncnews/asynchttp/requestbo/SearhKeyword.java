package com.renvavan.cncnews.asynchttp.requestbo;

import com.renvavan.cncnews.common.bo.SerializeModel;

/**
 * A news row: id, title, date, the date it was collected (col_date) and its image.
 */
public class SearhKeyword implements SerializeModel {
	private String id;
	private String title;
	private String date;
	private String col_date;
	private String image_url;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getDate() {
		return date;
	}

	public String getCol_date() {
		return col_date;
	}

	public String getImage_url() {
		return image_url;
	}
}
