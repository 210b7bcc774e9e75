/*
 * Single-method callback; the result is untyped, so receivers cast it to the answer type they
 * expect.
 */
package com.renvavan.cncnews.common.async;

/**
 * Receives a loader's result on the UI thread.
 */
public interface AsyncCallback {
	void onResponse(Object result);
}
