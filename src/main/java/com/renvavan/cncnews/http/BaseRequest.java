/*
 * Sends asynchronous GET requests whose URL is urlPrefix plus a suffix, rewritten by
 * ApiClient.onServer. One CallbackResponseHandler per request object carries results to the
 * ResponseCallback.
 */
package com.renvavan.cncnews.http;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

public class BaseRequest {
	
	
	public final  int modeZero=0;
	public final int modeOne=1;
	public final int modeTwo=2;
	public final int modeThree=3;
	
	public static  String urlPrefix="";
	
	
	ResponseCallback callback;
	Context context;
	private AsyncHttpClient client;
	private TaggedResponseHandler responseHandler;
	public BaseRequest(Context context,ResponseCallback callback) {
		this.context=context;
		this.callback=callback;
		client = new AsyncHttpClient();
		// Encoding is off, so suffixes must already be URL-encoded.
		client.setURLEncodingEnabled(false);
		//设置请求的超时时间
		client.setMaxRetriesAndTimeout(0, 5*1000);
		responseHandler=new CallbackResponseHandler(this);
	}
	
	public void sendRequest(String urlSuffix,RequestParams params){
		
		
		// The one shared handler is retagged before each send, so overlapping calls on one object
		// share it.
		responseHandler.setTag(withPrefix(withPrefix(urlSuffix)));
		client.get(ApiClient.onServer(withPrefix(urlSuffix)), params, responseHandler);
	   
	}
	
	public  String withPrefix(String url){
		return urlPrefix+url;
	}

	

}
