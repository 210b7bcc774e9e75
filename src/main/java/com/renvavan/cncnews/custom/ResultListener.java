/*
 * Callback with a single int result code; the meaning of the codes is set by whoever calls it.
 */
package com.renvavan.cncnews.custom;

/**
 * Told the result code of something that has finished.
 */
public interface ResultListener {
	void onResult(int resultCode);
}
