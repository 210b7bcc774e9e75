/*
 * Typed channel-list answer: the inherited head plus a body object wrapping the channels.
 */
package com.renvavan.cncnews.asynchttp.responebo;

import com.renvavan.cncnews.asynchttp.requestbo.Columns;
import com.renvavan.cncnews.common.bo.SerializeModel;

import java.util.ArrayList;

/**
 * The COLUMNNAME answer: body.channels.
 */
public class ResponseColumns extends ResSponseObj {
	private Body body;

	public Body getBody() {
		return body;
	}

	/**
	 * The body only wraps the list, so callers reach it as getBody().getChannels(); channels stays
	 * null unless the answer fills it.
	 */
	public static class Body implements SerializeModel {
		private ArrayList<Columns> channels;

		public ArrayList<Columns> getChannels() {
			return channels;
		}
	}
}
