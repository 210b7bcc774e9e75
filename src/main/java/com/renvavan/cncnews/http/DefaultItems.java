package com.renvavan.cncnews.http;

import com.renvavan.cncnews.common.bo.MyHashMap;

import java.util.ArrayList;

public class DefaultItems {
	
	
	/**
	 * Builds a new list on each call, holding one MyHashMap filled with fixed entries, so callers
	 * may modify the result freely.
	 */
	public static ArrayList<MyHashMap<String, Object>> createDefaultItems(){
		ArrayList<MyHashMap<String, Object>> defaultItems=new ArrayList<MyHashMap<String,Object>>();
		MyHashMap<String, Object> myHashMap=new MyHashMap<String, Object>();
		myHashMap.put("", "");
		myHashMap.put("", "网站服务承诺");
		myHashMap.put("", "陌陌想加你为好友");
		defaultItems.add(myHashMap);
		
		return defaultItems;
	}
	
	
	
}
