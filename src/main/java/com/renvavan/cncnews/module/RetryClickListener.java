/*
 * Retries inline playback by leaving full-screen mode, requesting play and rebinding the rows if a
 * network is available; otherwise it shows the network-error toast.
 */
package com.renvavan.cncnews.module;

import android.view.View;
import android.widget.Toast;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.util.NetworkUtils;

class RetryClickListener implements View.OnClickListener {
    RetryClickListener(VideoTemplateAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Both flags are set before the network check, so they stay changed even when offline.
        adapter.fullscreenMode = false;
        adapter.playRequested = true;
        if (NetworkUtils.isNetworkAvailable(adapter.context)) {
            adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(adapter.context, adapter.context.getString(R.string.net_error), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    final VideoTemplateAdapter adapter;
}
