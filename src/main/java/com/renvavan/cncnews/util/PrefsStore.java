/*
 * Reads and writes typed values in one named private SharedPreferences file, with key names kept
 * as public constants. Each put commits immediately through the single editor made in the
 * constructor, so writes are synchronous and visible to later gets.
 */
package com.renvavan.cncnews.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Share preference helper
 */
public class PrefsStore {
	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;
	private Context context;
	
	public final String userIdKey = "userId";
	public final String isLoginKey = "isLogin";
	public final String nicknameKey = "nickname";
	public final String isAccessPushKey = "isAccessPush";
	public final String isOnlyPlayInWifiKey = "isOnlyPlayInWifi";
	public final String locnewsProvinceKey = "locnewsProvince";
	public final String welImgUrlKey = "welImgUrl";
	public final String shareCountKey = "shareCount";
	public final String isAppFirstStartKey = "is_app_first_start1";
	public final String pushMsgIdKey = "push_msg_id";
	public final String pushMsgDateKey = "push_msg_date";
	public final String adKey = "ad";
	
	/**
	 * prefsName picks the file; instances built with the same name read and write the same data.
	 */
	public PrefsStore (Context ctx, String prefsName) {
		context = ctx;
		prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		editor = prefs.edit();
	}
	/**
	 * 清除所有保存的数据
	 */
	public void clearAll() {
		// Removes every key in this file, not only the ones named above.
		editor.clear().commit();
	}

	/**
	 * 数据保存
	 */
	public void putInt(String key, int value) {
		editor.putInt(key, value);
		editor.commit();
	}
	
	public void putLong(String key, long value) {
		editor.putLong(key, value);
		editor.commit();
	}

	public void putString(String key, String value) {
		editor.putString(key, value);
		editor.commit();
	}

	public void putBoolean(String key, boolean value) {
		editor.putBoolean(key, value);
		editor.commit();
	}

	/**
	 * 数据读取
	 */
	public int getInt(String key, int defValue) {
		// Returns defValue when the key is absent; a value stored under another type throws
		// ClassCastException.
		return prefs.getInt(key, defValue);
	}

	public String getString(String key, String defValue) {
		return prefs.getString(key, defValue);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

}
