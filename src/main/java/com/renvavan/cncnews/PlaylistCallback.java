package com.renvavan.cncnews;

import android.widget.Toast;

import com.google.gson.Gson;
import com.renvavan.cncnews.asynchttp.requestbo.Video;
import com.renvavan.cncnews.asynchttp.responebo.ResSponseObj;
import com.renvavan.cncnews.util.StringUtils;

import java.util.ArrayList;

/**
 * Adds a MEDIAPLAYLIST page to the radio's list and plays the current item; past the last item
 * the index goes back to it.
 */
class PlaylistCallback implements com.renvavan.cncnews.common.async.AsyncCallback {

    final CncDianTaiActivity activity;
    final String action;

    PlaylistCallback(CncDianTaiActivity a, String action) {
        this.activity = a;
        this.action = action;
    }

    @Override
    public void onResponse(Object result) {
        activity.loadingHelper2.dismiss();
        if (StringUtils.isBlank(String.valueOf(result))) {
            Toast.makeText(activity, activity.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            return;
        }
        Playlist playlist = new Gson().fromJson(String.valueOf(result), Playlist.class);
        if ("000".equals(playlist.getHead().getResp_code()) && playlist.body != null) {
            activity.radioList.addAll(playlist.body);
        }
        if (activity.currentIndex >= activity.radioList.size()) {
            activity.currentIndex = Math.max(activity.radioList.size() - 1, 0);
            Toast.makeText(activity, activity.getString(R.string.radio_last), Toast.LENGTH_SHORT).show();
            return;
        }
        activity.player.reset();
        activity.loadCurrentRadio();
    }

    static class Playlist extends ResSponseObj {
        ArrayList<Video> body;
    }
}
