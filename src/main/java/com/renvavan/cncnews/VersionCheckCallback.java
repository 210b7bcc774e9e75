/*
 * Handles the version-check reply for AbsLoadingActivity. It dismisses the loading helper and
 * parses the JSON into ResponseVersionInfo. On resp_code "000" with a body that carries a download
 * URL, it stores the new version's number, URL, description, title and check time in the
 * VERSION_PREFS store, then calls checkUpdate. An empty reply, a missing body or an empty URL
 * shows the newest-version toast, and an empty URL also sets HAS_NEW_VERSION to false.
 */
package com.renvavan.cncnews;

import android.text.TextUtils;
import android.widget.Toast;

import com.renvavan.cncnews.entity.HeadEntity;
import com.renvavan.cncnews.asynchttp.responebo.ResponseVersionInfo;
import com.renvavan.cncnews.common.PrefKeys;
import com.renvavan.cncnews.common.async.AsyncCallback;
import com.renvavan.cncnews.util.LogUtil;
import com.renvavan.cncnews.util.PrefsStore;
import com.renvavan.cncnews.util.StringUtils;

@SuppressWarnings("rawtypes")
class VersionCheckCallback implements AsyncCallback {

    final AbsLoadingActivity activity;
    /**
     * Affects only the "001" branch; the other newest-version toasts are shown regardless.
     */
    final boolean showErrorToast;

    VersionCheckCallback(AbsLoadingActivity activity, boolean showErrorToast) {
        this.activity = activity;
        this.showErrorToast = showErrorToast;

    }

    @Override
    public void onResponse(Object respObj) {
        activity.loadingHelper.dismiss();
        // Opened on hostContext; every write below goes to the VERSION_PREFS store.
        PrefsStore prefsStore = new PrefsStore(
                activity.hostContext,
                PrefKeys.VERSION_PREFS);
        // A missing or empty reply is treated as already being on the latest version.
        if (null == respObj || respObj.equals(null)
                || TextUtils.isEmpty(respObj.toString())) {
            Toast.makeText(activity.context,
                    activity.getString(R.string.newestversion),
                    Toast.LENGTH_SHORT).show();
        } else {
            LogUtil.debug("cnc", "\u7248\u672c\u66f4\u65b0\u4fe1\u606fobject\uff1a" + respObj.toString());

            com.google.gson.Gson gson = new com.google.gson.Gson();
            // 版本更新
            final ResponseVersionInfo info = gson.fromJson(respObj.toString(),
                    ResponseVersionInfo.class);
            HeadEntity head = info.getHead();
            // isBlank runs first, so equals is never reached for a blank code.
            if (!StringUtils.isBlank(head.getResp_code()) && head.getResp_code().equals("000")) {
                // Stored on the activity before the null check, so a body-less reply leaves
                // versionInfo null.
                activity.versionInfo = info.getBody();
                if (activity.versionInfo == null) {
                    Toast.makeText(activity.context,
                            activity.getString(R.string.newestversion),
                            Toast.LENGTH_SHORT).show();
                } else {
                    LogUtil.debug("cnc", "\u7248\u672c\u66f4\u65b0\u4fe1\u606fversionInfo\uff1a" + activity.versionInfo.toString());
                    if (activity.versionInfo.getUrl() == null
                            || "".equals(activity.versionInfo.getUrl())) {
                        prefsStore.putBoolean(PrefKeys.HAS_NEW_VERSION,
                                false);
                        activity.loadingHelper.dismiss();
                        Toast.makeText(activity.context,
                                activity.getString(R.string.newestversion),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        // end is 1 when the server number differs from currentVersion and -1 when
                        // it matches; e.g. current "2.1" against server "2.2" gives 1. Any
                        // difference counts, so an older server number also gives 1.
                        int end = !activity.currentVersion
                                .equals(activity.versionInfo.getNumber()) ? 1
                                : -1;
                        // HAS_NEW_VERSION is set to true whenever a URL is present, even when end
                        // is -1.
                        prefsStore.putBoolean(PrefKeys.HAS_NEW_VERSION,
                                true);
                        prefsStore.putInt(PrefKeys.VERSION_UPDATE_MD,
                                end);
                        prefsStore.putString(PrefKeys.DOWNLOAD_URL,
                                activity.versionInfo.getUrl());
                        prefsStore.putString(PrefKeys.NEW_VERSION_NUMBER,
                                activity.versionInfo.getNumber());
                        prefsStore.putString(
                                PrefKeys.NEW_VERSION_DESC,
                                activity.versionInfo.getDesc());
                        prefsStore.putString(PrefKeys.NEW_VERSION_TITLE,
                                activity.versionInfo.getTitle());
                        prefsStore.putInt(PrefKeys.UPDATE_STATE, Integer.valueOf("1"));
                        // CHECK_TIME holds the wall-clock time of this reply in milliseconds.
                        prefsStore.putLong(PrefKeys.CHECK_TIME,
                                System.currentTimeMillis());
                        prefsStore.putInt(PrefKeys.VERSION_CHECKED,
                                Integer.valueOf("1"));
                        // Called after every write, so the store already holds this reply's values
                        // when checkUpdate runs.
                        activity.checkUpdate();
                    }
                }

            } else {
                // Codes other than "000" and "001" produce no feedback at all.
                if (showErrorToast && !StringUtils.isBlank(head.getResp_code()) && head.getResp_code().equals("001")) {
                    Toast.makeText(activity.context,
                            activity.getString(R.string.newestversion),
                            Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

}
