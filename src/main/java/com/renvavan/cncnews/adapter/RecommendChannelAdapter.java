/*
 * SelectedChannelAdapter with a setter for the inherited removePosition; the parent's remove()
 * uses it and then resets it to -1.
 */
package com.renvavan.cncnews.adapter;

import android.content.Context;

import com.renvavan.cncnews.asynchttp.requestbo.Columns;

import java.util.ArrayList;

/**
 * The other channels in the channel editor; a tapped one is removed once it has moved to the
 * user's channels.
 */
public class RecommendChannelAdapter extends SelectedChannelAdapter {

	public RecommendChannelAdapter(Context context, ArrayList<Columns> channels) {
		super(context, channels);
	}

	public void setRemovePosition(int position) {
		removePosition = position;
	}
}
