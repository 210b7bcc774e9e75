/*
 * Answer envelope for hot words: a HeadEntity, plus a nested Body whose hotwords list holds the
 * words. Both are exposed only through getters.
 */
package com.renvavan.cncnews.asynchttp.requestbo;

import com.renvavan.cncnews.common.bo.SerializeModel;
import com.renvavan.cncnews.entity.HeadEntity;

import java.util.ArrayList;

/**
 * The HOTWORDS answer: the hot search words.
 */
public class HotWords implements SerializeModel {
	private HeadEntity head;
	private Body body;

	public HeadEntity getHead() {
		return head;
	}

	public Body getBody() {
		return body;
	}

	public static class Body implements SerializeModel {
		private ArrayList<String> hotwords;

		public ArrayList<String> getHotwords() {
			return hotwords;
		}
	}
}
