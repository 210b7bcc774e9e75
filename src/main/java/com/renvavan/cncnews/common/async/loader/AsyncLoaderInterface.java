/*
 * Implementations return the finished result synchronously, because the caller already runs off
 * the UI thread.
 */
package com.renvavan.cncnews.common.async.loader;

/**
 * Runs one server action; called off the UI thread by AsyncLoaderDataHandler.
 */
public interface AsyncLoaderInterface {
	Object request(String action, Object body);
}
