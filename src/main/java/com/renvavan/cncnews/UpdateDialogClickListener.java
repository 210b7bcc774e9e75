/*
 * Handles the confirm button of an app update dialog. It closes the dialog first. With a non-empty
 * download URL, it clears the stored need-update flag and starts UpdateService with a notification
 * id, an .apk file title built from title and version, and the URL. With a null or empty URL it
 * shows only an error toast.
 */
package com.renvavan.cncnews;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.renvavan.cncnews.common.PrefKeys;
import com.renvavan.cncnews.util.PrefsStore;

class UpdateDialogClickListener implements android.content.DialogInterface.OnClickListener {

    final AbsLoadingActivity activity;
    final PrefsStore preferences;
    final int notifyId;
    final String notifyTitle;
    final String downloadUrl;
    final String versionName;

    UpdateDialogClickListener(AbsLoadingActivity activity,
                              String url,
                              PrefsStore store,
                              int notifyId,
                              String notifyTitle,
                              String versionName){
        this.activity = activity;
        downloadUrl = url;
        preferences = store;
        this.notifyId = notifyId;
        this.notifyTitle = notifyTitle;
        this.versionName = versionName;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        if (downloadUrl == null) {
            Toast.makeText(activity.hostContext, activity.hostContext.getString(R.string.downloadErrMsg), Toast.LENGTH_SHORT).show();
        } else {
            if (downloadUrl.equals("")) {
                Toast.makeText(activity.hostContext, activity.hostContext.getString(R.string.downloadErrMsg), Toast.LENGTH_SHORT).show();
            } else {
                // The flag is cleared before the download starts, so it stays off even if the
                // service later fails.
                preferences.putBoolean(PrefKeys.NEED_UPDATE, false);
                Intent serIntent = new Intent(activity.hostContext, UpdateService.class);
                serIntent.putExtra("notifyId", notifyId);
                // For notifyTitle "name" and versionName "ver" this gives "name_ver.apk".
                serIntent.putExtra("notifyTitle", notifyTitle + "_" + versionName + ".apk");
                serIntent.putExtra("notifyUrl", downloadUrl);
                activity.startService(serIntent);
            }
        }
    }
}
