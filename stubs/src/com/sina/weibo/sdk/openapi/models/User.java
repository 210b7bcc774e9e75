package com.sina.weibo.sdk.openapi.models;

import org.json.JSONObject;

/**
 * Stand-in for the Weibo SDK's User model (Sina Weibo's SDK, which can't be had): a user of the
 * users API, or null for JSON that is no user.
 */
public class User {
    public String idstr;
    public String name;
    public String avatar_large;
    public String gender;

    public static User parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            if (!object.has("idstr")) {
                return null;
            }
            User user = new User();
            user.idstr = object.getString("idstr");
            user.name = object.optString("name");
            user.avatar_large = object.optString("avatar_large");
            user.gender = object.optString("gender");
            return user;
        } catch (Exception e) {
            return null;
        }
    }
}
