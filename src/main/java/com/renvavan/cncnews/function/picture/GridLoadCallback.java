/*
 * Parses one page of search results for PictureGridContentLinearLayout. On code "000" it stores
 * that page alone in cachedPictures and appends it to the accumulated pictures list. It then
 * points both the grid adapter and the click listener at that one list.
 */
package com.renvavan.cncnews.function.picture;

import com.google.gson.Gson;
import com.renvavan.cncnews.asynchttp.requestbo.SearhKeyword;
import com.renvavan.cncnews.asynchttp.responebo.ResponseSearchKeyWordInfo;
import com.renvavan.cncnews.common.async.AsyncCallback;

import java.util.ArrayList;

/**
 * A page of the embedded picture grid: keeps it as the last page and adds it to the grid.
 */
class GridLoadCallback implements AsyncCallback {
	final PictureGridContentLinearLayout layout;
	final String requestId;

	GridLoadCallback(PictureGridContentLinearLayout layout, String requestId) {
		this.layout = layout;
		this.requestId = requestId;
	}

	@Override
	public void onResponse(Object result) {
		ResponseSearchKeyWordInfo response = new Gson().fromJson(result.toString(), ResponseSearchKeyWordInfo.class);
		// A rejected or unparsable answer returns silently, leaving the grid and the previous
		// cachedPictures unchanged.
		if (response == null || !"000".equals(response.getHead().getResp_code())) {
			return;
		}
		// A new list on every page, so cachedPictures holds only the latest page.
		layout.cachedPictures = new ArrayList<Object>();
		for (SearhKeyword news : response.getBody().getNews_set()) {
			layout.cachedPictures.add(news);
		}
		// Created on the first page; later pages append to the same list.
		if (layout.pictures == null) {
			layout.pictures = new ArrayList<Object>();
		}
		layout.pictures.addAll(layout.cachedPictures);
		layout.adapter.setItems(layout.pictures);
		layout.itemClickListener.setItems(layout.pictures);
	}
}
