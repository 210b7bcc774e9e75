package com.renvavan.cncnews.asynchttp.responebo;

import java.util.HashMap;

/**
 * The HOTWORDSAMPLE answer: body maps "hotwords" to the words joined by ','.
 */
public class ResponseWordSample extends ResSponseObj {
	/**
	 * Values are typed Object, so callers cast the "hotwords" entry to a string and split it on
	 * ','.
	 */
	private HashMap<String, Object> body;

	public HashMap<String, Object> getBody() {
		return body;
	}
}
