/*
 * Sends a parameterless GET through BaseRequest; results reach the ResponseCallback given to the
 * constructor.
 */
package com.renvavan.cncnews.http;

import android.content.Context;

import com.loopj.android.http.RequestParams;

public class GetRequest extends BaseRequest{
	
	public GetRequest(Context context,ResponseCallback callback) {
		super(context,callback);
	}
	
	public void get(String urlSuffix) {
		sendRequest(urlSuffix,new RequestParams());
	}
}
