/*
 * Fetches one Weibo user's profile with a GET to users/show, building the query from the inherited
 * appKey and access token. It turns the JSON answer into the SDK's RequestListener calls.
 */
package com.renvavan.cncnews.function.account;

import android.content.Context;

import com.renvavan.cncnews.http.GetRequest;
import com.renvavan.cncnews.http.ResponseCallback;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONObject;

/**
 * Weibo's users API: users/show for a uid.
 */
class WeiboUsersApi extends AccessTokenHelper {

    WeiboUsersApi(Context context, String appKey, Oauth2AccessToken accessToken) {
        super(context, appKey, accessToken);
    }

    @Override
    void fetchUser(long uid, final RequestListener listener) {
        // The token and uid are appended to the query string as they are, with no encoding step
        // here.
        String url = "https://api.weibo.com/2/users/show.json?source=" + appKey
                + "&access_token=" + accessToken.getToken() + "&uid=" + uid;
        new GetRequest(context, new ResponseCallback() {
            @Override
            public void onSuccess(JSONObject user) {
                // On success the listener gets the whole user object as JSON text, not a parsed
                // model.
                listener.onComplete(user.toString());
            }

            @Override
            public void onResponse(int statusCode, JSONObject error) {
                // Any non-success answer becomes a WeiboException whose message is the error JSON
                // as text; the status code is dropped.
                listener.onWeiboException(new WeiboException(error.toString()));
            }
        }).get(url);
    }
}
