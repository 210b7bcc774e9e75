/*
 * A blank answer only shows a network toast and leaves the views as they are. Otherwise the JSON
 * is read by hand down to head.resp_code, and on "000" the news_set array becomes rows that are
 * appended to the activity's list, followed by a redraw. After any parsed attempt, an empty list
 * swaps the swipe list for the empty view.
 */
package com.renvavan.cncnews.function.account;

import android.view.View;
import android.widget.Toast;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.asynchttp.requestbo.SearhKeyword;
import com.renvavan.cncnews.common.async.AsyncCallback;
import com.renvavan.cncnews.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The REQUEST_COLLECTION_LIST answer: body.news_set fills the list; none shows the empty view.
 */
class CollectionListCallback implements AsyncCallback {
    final CollectionInforMationHomeActivity activity;

    CollectionListCallback(CollectionInforMationHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object result) {
        if (StringUtils.isBlank(String.valueOf(result))) {
            Toast.makeText(activity, R.string.default_net_err_info, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            JSONObject answer = new JSONObject(String.valueOf(result));
            if (answer.getJSONObject("head").getString("resp_code").equals("000")) {
                List<SearhKeyword> rows = new Gson().fromJson(
                        answer.getJSONObject("body").getJSONArray("news_set").toString(),
                        new TypeToken<List<SearhKeyword>>() {}.getType());
                // Rows are appended, not replaced, so repeated answers add to what is shown.
                activity.items.addAll(rows);
                activity.adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            // A malformed answer is only logged; the empty check below still runs.
            e.printStackTrace();
        }
        if (activity.items.isEmpty()) {
            activity.findViewById(R.id.example_lv_list_empty_view).setVisibility(View.VISIBLE);
            activity.swipeListView.setVisibility(View.GONE);
        }
    }
}
