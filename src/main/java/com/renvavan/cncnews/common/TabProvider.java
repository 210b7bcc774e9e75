/*
 * Pages implement this so a host can hand them the inline video view that is playing, and can ask
 * them to refresh with free-form arguments.
 */
package com.renvavan.cncnews.common;

import com.renvavan.cncnews.custom.CustomVideoView;

/**
 * A page that is told which inline video plays (so it can stop it) and can be refreshed.
 */
public interface TabProvider {
	void initVideoUrl(String url, String title, CustomVideoView view, boolean autoPlay);

	void refresh(Object... args);
}
