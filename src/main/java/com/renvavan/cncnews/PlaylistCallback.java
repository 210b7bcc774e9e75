/*
 * Handles the answer to the radio's MEDIAPLAYLIST page request. It shares radioList, currentIndex
 * and player with CncDianTaiActivity.
 */
package com.renvavan.cncnews;

import android.widget.Toast;

import com.google.gson.Gson;
import com.renvavan.cncnews.asynchttp.requestbo.Video;
import com.renvavan.cncnews.asynchttp.responebo.ResSponseObj;
import com.renvavan.cncnews.util.StringUtils;

import java.util.ArrayList;

/**
 * Adds the items of a MEDIAPLAYLIST page that the radio's list lacks and plays the current item;
 * past the last item the index goes back to it.
 */
class PlaylistCallback implements com.renvavan.cncnews.common.async.AsyncCallback {

    final CncDianTaiActivity activity;
    final String action;

    PlaylistCallback(CncDianTaiActivity activity, String action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onResponse(Object result) {
        // The playlist spinner is dismissed first, so it goes away on every outcome.
        activity.playlistLoadingHelper.dismiss();
        if (StringUtils.isBlank(String.valueOf(result))) {
            Toast.makeText(activity, activity.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            return;
        }
        Playlist playlist = new Gson().fromJson(String.valueOf(result), Playlist.class);
        if ("000".equals(playlist.getHead().getResp_code()) && playlist.body != null) {
            for (Video item : playlist.body) {
                // Items are matched by radio_file. String.valueOf lets an item with a null file
                // compare as the text "null".
                boolean held = false;
                for (Video had : activity.radioList) {
                    held |= String.valueOf(item.getRadio_file()).equals(had.getRadio_file());
                }
                if (!held) {
                    activity.radioList.add(item);
                }
            }
        }
        // With 5 items and currentIndex 5 after a page that added none, the index returns to 4. A
        // toast then says the end is reached, and playback does not restart.
        if (activity.currentIndex >= activity.radioList.size()) {
            activity.currentIndex = Math.max(activity.radioList.size() - 1, 0);
            Toast.makeText(activity, activity.getString(R.string.radio_last), Toast.LENGTH_SHORT).show();
            return;
        }
        // reset comes before loading, so the player can take the new source.
        activity.player.reset();
        activity.loadCurrentRadio();
    }

    /**
     * Reuses the head from ResSponseObj but reads body as a plain list of videos.
     */
    static class Playlist extends ResSponseObj {
        ArrayList<Video> body;
    }
}
