/*
 * Adapts library callbacks to ResponseCallback. Progress and success are forwarded directly. A
 * failure is wrapped as a JSON object holding code and data and delivered through onResponse.
 */
package com.renvavan.cncnews.http;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class CallbackResponseHandler extends TaggedResponseHandler{
	final BaseRequest owner;
	CallbackResponseHandler(BaseRequest owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	
	@Override
    public void onProgress(int bytesWritten, int totalSize){
		super.onProgress(bytesWritten, totalSize);
		// Unlike onFailure, this does not check callback for null.
		this.owner.callback.onProgress(bytesWritten, totalSize);
    };
    

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		super.onFailure(statusCode, headers, responseString, throwable);
		// With no callback, failures are dropped silently.
		if(this.owner.callback!=null){
			try {
				JSONObject obj=new JSONObject();
				obj.put("code", statusCode);
				obj.put("data", responseString);
				this.owner.callback.onResponse(statusCode,obj);
			} catch (JSONException e) {
				// If building the wrapper throws, a fixed 404 wrapper is sent instead, still
				// paired with the real status code.
				try {
					JSONObject obj=new JSONObject();
					obj.put("code", 404);
					obj.put("data", "unknow");
					this.owner.callback.onResponse(statusCode,obj);
				} catch (JSONException e1) {
					
				}
			}
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		
		// The parsed JSON object is passed as is; failures never reach onSuccess.
		owner.callback.onSuccess(response); 
	}

	
}
