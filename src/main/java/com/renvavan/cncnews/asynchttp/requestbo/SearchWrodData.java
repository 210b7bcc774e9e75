/*
 * Hot word and list wrapper in one type. toString returns the bare name, so a view that shows
 * items through toString, such as an ArrayAdapter, shows the words themselves.
 */
package com.renvavan.cncnews.asynchttp.requestbo;

import com.renvavan.cncnews.common.bo.SerializeModel;

import java.util.ArrayList;

/**
 * A hot search word; the WORDDATA answer's body holds them in subject_set.
 */
public class SearchWrodData implements SerializeModel {
	private String name;
	private ArrayList<SearchWrodData> subject_set;

	public String getName() {
		return name;
	}

	public ArrayList<SearchWrodData> getSubject_set() {
		return subject_set;
	}

	@Override
	public String toString() {
		return name;
	}
}
