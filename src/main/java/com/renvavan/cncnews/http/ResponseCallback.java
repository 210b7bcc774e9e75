/*
 * Base class with empty hooks; subclasses override only the progress, success or failure wrapper
 * events they need.
 */
package com.renvavan.cncnews.http;

import org.json.JSONObject;

public class ResponseCallback {

	public void onProgress(final  int bytesWritten,final int totalSize) {
		
	}

	public  void onSuccess(final JSONObject response) {
		
		
	}

	public void onResponse(int statusCode, JSONObject obj) {
		
		
	}

}
