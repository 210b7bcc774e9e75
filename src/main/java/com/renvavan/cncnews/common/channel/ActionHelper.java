/*
 * Keeps the whole channel list as one JSON array under a single key of a private preference file.
 * Every read parses the array afresh with Gson. Every change reads, edits and rewrites the whole
 * list with a synchronous commit, so there is no cached copy to go stale. The split into user and
 * other channels is derived at read time from default_add, and the array order is the channel
 * order.
 */
package com.renvavan.cncnews.common.channel;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvavan.cncnews.asynchttp.requestbo.Columns;

import java.util.ArrayList;

/**
 * The channel store: every channel in its saved order, kept as JSON in the preference file
 * "channels". A channel with default_add 1 is one of the user's channels.
 */
public class ActionHelper {
	private static final String KEY = "channels";
	private final SharedPreferences prefs;
	private int mode;

	public ActionHelper(Context context) {
		prefs = context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
	}

	/** 1: the screen fills the store from the network. */
	public void setMode(int mode) {
		this.mode = mode;
	}

	public ArrayList<Columns> queryAll() {
		// An absent key falls back to "[]", so an empty store returns an empty list, not null.
		return new Gson().fromJson(prefs.getString(KEY, "[]"),
				new TypeToken<ArrayList<Columns>>() {}.getType());
	}

	public ArrayList<Columns> getUserChannels() {
		return byDefaultAdd(1);
	}

	public ArrayList<Columns> getOtherChannels() {
		return byDefaultAdd(0);
	}

	private ArrayList<Columns> byDefaultAdd(int defaultAdd) {
		ArrayList<Columns> list = new ArrayList<Columns>();
		for (Columns c : queryAll()) {
			// A channel whose default_add is neither 0 nor 1 appears in neither list.
			if (c.getDefault_add() == defaultAdd) {
				list.add(c);
			}
		}
		return list;
	}

	public void clearChannels() {
		prefs.edit().remove(KEY).commit();
	}

	/** Saves the channel at the position, replacing the channel with the same id. */
	public void saveChannel(Columns channel, int position) {
		ArrayList<Columns> all = queryAll();
		// Removing the old copy first means saving a stored channel moves it instead of
		// duplicating it.
		remove(all, channel.getChannel_id());
		// The position is clamped to 0..size after the removal. For example, position 9 on a
		// 3-item list appends at index 3, and -2 inserts at 0.
		all.add(Math.min(Math.max(position, 0), all.size()), channel);
		store(all);
	}

	/** Adds the server's channels that the store lacks, after the stored ones. */
	public void saveNewChannels(ArrayList<Columns> serverChannels) {
		ArrayList<Columns> all = queryAll();
		for (Columns channel : serverChannels) {
			// Matching is by channel_id only, so a server channel whose id is already stored keeps
			// the stored copy, with its default_add and position.
			if (!contains(all, channel.getChannel_id())) {
				all.add(channel);
			}
		}
		store(all);
	}

	private static boolean contains(ArrayList<Columns> all, String channelId) {
		for (Columns c : all) {
			if (c.getChannel_id().equals(channelId)) {
				return true;
			}
		}
		return false;
	}

	public void deleteChannel(String channelId) {
		ArrayList<Columns> all = queryAll();
		remove(all, channelId);
		store(all);
	}

	private static void remove(ArrayList<Columns> all, String channelId) {
		// Walks backwards so that removing an element does not shift the ones still to be visited;
		// every copy with the id is removed.
		for (int i = all.size() - 1; i >= 0; i--) {
			if (all.get(i).getChannel_id().equals(channelId)) {
				all.remove(i);
			}
		}
	}

	private void store(ArrayList<Columns> all) {
		// commit writes synchronously and blocks the caller until the list is stored.
		prefs.edit().putString(KEY, new Gson().toJson(all)).commit();
	}
}
