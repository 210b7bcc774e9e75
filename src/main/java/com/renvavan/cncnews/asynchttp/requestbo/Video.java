/*
 * Read-only radio item with title, audio file, cover image and creation date; with only getters,
 * its values come from a filled answer.
 */
package com.renvavan.cncnews.asynchttp.requestbo;

import com.renvavan.cncnews.common.bo.SerializeModel;

/**
 * A radio item: title, audio file, cover image and date.
 */
public class Video implements SerializeModel {
	private String title;
	private String radio_file;
	private String image_file;
	private String create_date;

	public String getTitle() {
		return title;
	}

	public String getRadio_file() {
		return radio_file;
	}

	public String getImage_file() {
		return image_file;
	}

	public String getCreate_date() {
		return create_date;
	}
}
