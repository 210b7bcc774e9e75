/*
 * Schedule item and list wrapper in one type. An item uses stime, type, title and url, while the
 * body object uses only subject_set, whose entries are Live items.
 */
package com.renvavan.cncnews.asynchttp.requestbo;

import com.renvavan.cncnews.common.bo.SerializeModel;

import java.util.ArrayList;

/**
 * One programme of the LIVE_LIST schedule (start "HH:mm", type "中文" or another language,
 * title, stream url); the answer's body is a Live holding them in subject_set.
 */
public class Live implements SerializeModel {
	private String stime;
	private String type;
	private String title;
	private String url;
	private ArrayList<Live> subject_set;

	public String getStime() {
		return stime;
	}

	public String getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public ArrayList<Live> getSubject_set() {
		return subject_set;
	}
}
