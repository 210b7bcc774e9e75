package com.renvavan.cncnews.custom;

/**
 * VideoPlayer 回调
 * 
 */
public interface PlayerCallback {
	/**
	 * 全屏点击事件回调
	 */
	public void onFullscreenRequested();
}
