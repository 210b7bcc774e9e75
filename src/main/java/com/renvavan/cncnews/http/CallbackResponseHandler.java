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
		this.owner.callback.onProgress(bytesWritten, totalSize);
    };
    

	@Override
	public void onFailure(int paramInt, Header[] paramArrayOfHeader,
			String paramString, Throwable paramThrowable) {
		super.onFailure(paramInt, paramArrayOfHeader, paramString, paramThrowable);
		if(this.owner.callback!=null){
			try {
				JSONObject obj=new JSONObject();
				obj.put("code", paramInt);
				obj.put("data", paramString);
				this.owner.callback.onResponse(paramInt,obj);
			} catch (JSONException e) {
				try {
					JSONObject obj=new JSONObject();
					obj.put("code", 404);
					obj.put("data", "unknow");
					this.owner.callback.onResponse(paramInt,obj);
				} catch (JSONException e1) {
					
				}
			}
		}
	}

	@Override
	public void onSuccess(int paramInt, Header[] paramArrayOfHeader,
			JSONObject paramJSONObject) {
		super.onSuccess(paramInt, paramArrayOfHeader, paramJSONObject);
		
		owner.callback.onSuccess(paramJSONObject); 
	}

	
}
