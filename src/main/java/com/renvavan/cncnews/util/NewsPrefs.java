/*
 * Stores one string under a key in the private "cncNews" preferences file, committing
 * synchronously before returning.
 */
package com.renvavan.cncnews.util;

import android.content.Context;
import android.content.SharedPreferences;

public class NewsPrefs {
	//保存字符串
	public static void saveString(Context context,String key,String value){
		SharedPreferences shared=context.getSharedPreferences("cncNews", Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor=shared.edit();
	    editor.putString(key, value);
	    editor.commit();
	}
	
}
