/*
 * When a live program finishes, resets the player and plays the next program in the current tab's
 * list, or pauses at the list's end.
 */
package com.renvavan.cncnews.module;

import android.media.MediaPlayer;

import com.renvavan.cncnews.asynchttp.requestbo.Live;
import com.renvavan.cncnews.util.App;

class LiveCompletionListener implements MediaPlayer.OnCompletionListener {
    LiveCompletionListener(LiveTemplate template) {
        this.template = template;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Live live;
        mp.reset();
        if (template.currentTab == 0) {
            // With three programs, index 1 advances to 2 and plays it, while index 2 pauses. The
            // new index is mirrored into App.liveIndex, and notifyDataSetChanged redraws the list.
            if (template.currentIndex < template.chineseLives.size() - 1) {
                template.currentIndex++;
                App.liveIndex = template.currentIndex;
                live = template.chineseLives.get(template.currentIndex);
                template.playLive(live);
                template.chineseAdapter.notifyDataSetChanged();
            } else {
                template.player.pause();
            }
        } else {
            if (template.currentIndex < template.otherLives.size() - 1) {
                template.currentIndex++;
                App.liveIndex = template.currentIndex;
                live = template.otherLives.get(template.currentIndex);
                template.playLive(live);
                template.otherAdapter.notifyDataSetChanged();
            } else {
                template.player.pause();
            }
        }
    }

    final LiveTemplate template;
}
