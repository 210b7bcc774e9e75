/*
 * Holds string constants only, so every place that reads or writes the version preferences uses
 * one spelling. Changing a value here leaves data stored under the old name unreachable.
 * IMAGE_SUFFIX is appended to cached image names, so changing it also stops old cache files from
 * being found.
 */
package com.renvavan.cncnews.common;

/**
 * Names of the preference files and keys, and the image cache suffix.
 */
public class PrefKeys {
	public static final String VERSION_PREFS = "version_prefs";
	public static final String VERSION_UPDATE_MD = "version_update_md";
	public static final String NEED_UPDATE = "need_update";
	public static final String HAS_NEW_VERSION = "has_new_version";
	public static final String DOWNLOAD_URL = "download_url";
	public static final String NEW_VERSION_NUMBER = "new_version_number";
	public static final String NEW_VERSION_DESC = "new_version_desc";
	public static final String NEW_VERSION_TITLE = "new_version_title";
	public static final String UPDATE_STATE = "update_state";
	public static final String CHECK_TIME = "check_time";
	public static final String VERSION_CHECKED = "version_checked";

	public static final String IMAGE_SUFFIX = ".jpg";
}
