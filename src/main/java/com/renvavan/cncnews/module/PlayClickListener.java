/*
 * Starts playback for a tapped cover: it sets the adapter's play request, leaves fullscreen mode,
 * makes the tapped index the current item and refreshes the list, so getView attaches the shared
 * player to that row.
 */
package com.renvavan.cncnews.module;

import android.view.View;
import android.widget.Toast;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.util.NetworkUtils;

class PlayClickListener implements View.OnClickListener {

    final VideoTemplateAdapter owner;
    final int position;

    PlayClickListener(VideoTemplateAdapter videoTemplateAdapter, int pos) {
        owner = videoTemplateAdapter;
        position = pos;
    }

    @Override
    public void onClick(View view) {

        owner.fullscreenMode = false;
        owner.playRequested = true;

        // Without a network the two flags set above stay set, but currentItem is left unchanged
        // and nothing is refreshed.
        if (NetworkUtils.isNetworkAvailable(owner.context)) {
            owner.currentItem = position;
            owner.notifyDataSetChanged();
        } else { // 判断当前是否连接网络
            Toast.makeText(owner.context, owner.context.getString(R.string.network_not_connected), Toast.LENGTH_SHORT)
                    .show();
        }

    }
}
