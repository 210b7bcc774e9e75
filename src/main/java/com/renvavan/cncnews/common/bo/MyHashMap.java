/*
 * Adds no behaviour to HashMap; the fixed serialVersionUID keeps its serialized form stable.
 */
package com.renvavan.cncnews.common.bo;

import java.util.HashMap;

/**
 * A HashMap under the name the app uses for its row data.
 */
public class MyHashMap<K, V> extends HashMap<K, V> {
	private static final long serialVersionUID = 1L;
}
