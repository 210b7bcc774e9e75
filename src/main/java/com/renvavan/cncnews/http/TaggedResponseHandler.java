/*
 * JSON response handler carrying a tag string, which BaseRequest sets before each request is sent.
 */
package com.renvavan.cncnews.http;

import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.HashMap;

public class TaggedResponseHandler extends JsonHttpResponseHandler{

	private  HashMap<String, String> headers=new HashMap<String, String>();
	private String tag;
	
	public void setTag(String tag){
		this.tag=tag;
	}
}
