/*
 * One type for two levels. A picture news carries id, title, date and image_set, whose entries are
 * Pictures that use only image_url and the size fields. The sizes are Strings, so a caller parses
 * them, for example "640" to 640, before using them as numbers.
 */
package com.renvavan.cncnews.asynchttp.requestbo;

import com.renvavan.cncnews.common.bo.SerializeModel;

import java.util.ArrayList;

/**
 * A picture news (id, title, date and its image set) or one image of a set (url and size; the
 * sizes are decimal Strings).
 */
public class Picture implements SerializeModel {
	private int id;
	private String title;
	private String date;
	private String image_url;
	private String image_width;
	private String image_height;
	private ArrayList<Picture> image_set;

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getDate() {
		return date;
	}

	public String getImage_url() {
		return image_url;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}

	public String getImage_width() {
		return image_width;
	}

	public String getImage_height() {
		return image_height;
	}

	public ArrayList<Picture> getImage_set() {
		return image_set;
	}

	public void setImage_set(ArrayList<Picture> image_set) {
		this.image_set = image_set;
	}
}
