/*
 * Selects a row without requesting playback: with a network it makes the index the current item
 * and refreshes, so getView shows that row as current, attaching the player only if a play request
 * is already pending.
 */
package com.renvavan.cncnews.module;

import android.view.View;
import android.widget.Toast;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.util.NetworkUtils;

class PositionClickListener implements View.OnClickListener {

    final VideoTemplateAdapter owner;
    final int position;

    PositionClickListener(VideoTemplateAdapter videoTemplateAdapter, int pos) {
        owner = videoTemplateAdapter;
        position = pos;
    }

    @Override
    public void onClick(View view) {

        if (NetworkUtils.isNetworkAvailable(owner.context)) {
            owner.currentItem = position;
            owner.notifyDataSetChanged();
        } else {
            Toast.makeText(owner.context, owner.context.getString(R.string.network_not_connected), Toast.LENGTH_SHORT)
                    .show();
        }

    }
}
