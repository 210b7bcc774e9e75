/*
 * Plain mutable channel record, read and written through getters and setters;
 * SelectedChannelAdapter shows its channel_name.
 */
package com.renvavan.cncnews.asynchttp.requestbo;

import com.renvavan.cncnews.common.bo.SerializeModel;

/**
 * A channel: id, name, type (1 shows nothing, 2 lists by channel id, else by keyword) and
 * default_add (1 for the user's channels, 0 for the others).
 */
public class Columns implements SerializeModel {
	private String channel_id;
	private String channel_name;
	/**
	 * A new Columns has type 0 until set, which falls in the keyword case.
	 */
	private int type;
	/**
	 * Also 0 until set, which marks one of the other channels.
	 */
	private int default_add;

	public String getChannel_id() {
		return channel_id;
	}

	public void setChannel_id(String channel_id) {
		this.channel_id = channel_id;
	}

	public String getChannel_name() {
		return channel_name;
	}

	public void setChannel_name(String channel_name) {
		this.channel_name = channel_name;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getDefault_add() {
		return default_add;
	}

	public void setDefault_add(int default_add) {
		this.default_add = default_add;
	}
}
