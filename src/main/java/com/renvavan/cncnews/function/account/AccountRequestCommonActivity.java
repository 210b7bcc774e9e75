/*
 * Shared base for the account screens, giving each one a context and an AsyncLoaderDataHandler
 * whose loader interface is the screen itself.
 */
package com.renvavan.cncnews.function.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.renvavan.cncnews.common.async.AsyncLoaderDataHandler;
import com.renvavan.cncnews.common.async.loader.AsyncLoaderInterface;
import com.renvavan.cncnews.common.bo.MyHashMap;
import com.renvavan.cncnews.http.ApiClient;

/**
 * Base for account screens. Requests go through dataHandler, which calls back into request.
 */
public class AccountRequestCommonActivity  extends Activity implements AsyncLoaderInterface{

	protected Intent intent;

	protected MyHashMap<String,Object> params=null;
	protected String requestTag="";
	protected String requestName="";
	
	protected Context context=this;
	protected AsyncLoaderDataHandler dataHandler=new AsyncLoaderDataHandler();
	
	public AccountRequestCommonActivity(){
		// Field initialisers run first, so dataHandler already exists when it is pointed at this
		// activity.
		dataHandler.setLoaderInterface(this);
	}	
	
	@Override
	public Object request(String tag, Object obj) {
		// The subclasses' tags, such as GETVERIFICATIONCODE or CHANGEPASSWORD, arrive here
		// together with their Users object and are passed on to ApiClient.postJson.
		return ApiClient.postJson(tag,obj);
	}

}
