package newsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Iterator;
import java.util.UUID;

/**
 * Accounts and favourites. Users are the data "users" (own accounts by login_name and password,
 * third-party ones by type and openid), SMS codes "sms_codes" (phone: {code, verified}; the code
 * is printed in place of the SMS), favourites "favourites" (rows uid, type, id, title, col_date,
 * image_url). The open platforms' own APIs for the local accounts of the sign-in stand-ins, GET
 * with a query: WeChat's token and user info, Weibo's users/show ("open_accounts").
 */
class AccountRoutes {
    private static final SecureRandom random = new SecureRandom();

    static void register(final NewsServer server) {
        // LOGIN: {login_name, password} -> body.user_info; "001" no such user, "002" wrong password
        server.route("/user/userlogin", (head, body) -> {
            JsonObject user = find(server, "static", "login_name", str(body, "login_name"));
            if (user == null) {
                return NewsServer.answer("001", "\u7528\u6237\u4e0d\u5b58\u5728", null);
            }
            if (!str(user, "password").equals(str(body, "password"))) {
                return NewsServer.answer("002", "\u5bc6\u7801\u9519\u8bef", null);
            }
            return userInfo(user);
        });
        // N_LOGIN: {type, openid, nickname, gender, avatar}: finds or registers that account
        server.route("/user/thriduserlogin", (head, body) -> {
            if (str(body, "openid").isEmpty()) {
                return NewsServer.answer("001", "openid", null);
            }
            JsonObject user = find(server, str(body, "type"), "openid", str(body, "openid"));
            if (user == null) {
                user = add(server, str(body, "type"), "openid", str(body, "openid"));
            }
            for (String key : new String[] {"nickname", "gender", "avatar"}) {
                user.addProperty(key, str(body, key));
            }
            return userInfo(user);
        });
        // GETVERIFICATIONCODE: {login_name}: a new code for that phone
        server.route("/user/createdynamic", (head, body) -> {
            String phone = str(body, "login_name");
            if (phone.isEmpty()) {
                return NewsServer.answer("001", "\u624b\u673a\u53f7\u4e3a\u7a7a", null);
            }
            JsonObject sms = new JsonObject();
            sms.addProperty("code", String.format("%06d", random.nextInt(1000000)));
            sms.addProperty("verified", false);
            codes(server).add(phone, sms);
            System.out.println("SMS to " + phone + ": " + str(sms, "code"));
            return NewsServer.ok("\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001", new JsonObject());
        });
        // VALIDATEYVECODE: {login_name, password: the code}; "004" a wrong code
        server.route("/user/validatedynamic", (head, body) -> {
            String phone = str(body, "login_name");
            JsonElement sms = codes(server).get(phone);
            if (sms == null || !str(sms, "code").equals(str(body, "password"))) {
                return NewsServer.answer("004", "\u9a8c\u8bc1\u7801\u9519\u8bef", null);
            }
            sms.getAsJsonObject().addProperty("verified", true);
            JsonObject answer = new JsonObject();
            answer.addProperty("login_name", phone);
            return NewsServer.ok("\u9a8c\u8bc1\u6210\u529f", answer);
        });
        // REGISTERPWD: {login_name, password} of a verified phone; "003" registered already
        server.route("/user/userreg", (head, body) -> {
            String phone = str(body, "login_name");
            if (!verified(server, phone)) {
                return NewsServer.answer("004", "\u8bf7\u5148\u9a8c\u8bc1\u624b\u673a", null);
            }
            if (find(server, "static", "login_name", phone) != null) {
                return NewsServer.answer("003", "\u8be5\u624b\u673a\u53f7\u5df2\u6ce8\u518c", null);
            }
            JsonObject user = add(server, "static", "login_name", phone);
            user.addProperty("password", str(body, "password"));
            user.addProperty("nickname", phone);
            codes(server).remove(phone);
            return userInfo(user);
        });
        // CHANGEPASSWORD: {login_name, password} of a verified phone; "001" no such user
        server.route("/user/rpwdmobile", (head, body) -> {
            String phone = str(body, "login_name");
            if (!verified(server, phone)) {
                return NewsServer.answer("004", "\u8bf7\u5148\u9a8c\u8bc1\u624b\u673a", null);
            }
            JsonObject user = find(server, "static", "login_name", phone);
            if (user == null) {
                return NewsServer.answer("001", "\u7528\u6237\u4e0d\u5b58\u5728", null);
            }
            user.addProperty("password", str(body, "password"));
            codes(server).remove(phone);
            return NewsServer.ok("\u5bc6\u7801\u5df2\u4fee\u6539", new JsonObject());
        });
        // REQUEST_COLLECTION_LIST: {uid, type} -> body.news_set, the user's rows of that type
        server.route("/news/user_like_list", (head, body) -> {
            JsonArray rows = new JsonArray();
            for (JsonElement row : server.data("favourites").getAsJsonArray()) {
                if (str(row, "uid").equals(str(body, "uid")) && str(row, "type").equals(str(body, "type"))) {
                    rows.add(row);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("news_set", rows);
            return NewsServer.ok("\u6536\u85cf\u5217\u8868", answer);
        });
        // REQUEST_REMOVE_COLLECTION: {news_id, uid, type}; "001" no such favourite
        server.route("/news/del_user_like", (head, body) -> {
            for (Iterator<JsonElement> it = server.data("favourites").getAsJsonArray().iterator(); it.hasNext();) {
                JsonElement row = it.next();
                if (str(row, "id").equals(str(body, "news_id")) && str(row, "uid").equals(str(body, "uid"))
                        && str(row, "type").equals(str(body, "type"))) {
                    it.remove();
                    return NewsServer.ok("\u5220\u9664\u6210\u529f", new JsonObject());
                }
            }
            return NewsServer.answer("001", "\u6ca1\u6709\u8be5\u6536\u85cf", null);
        });
        // WeChat: a code (once) -> access_token, openid of the local account
        server.route("/sns/oauth2/access_token", (head, body) -> {
            JsonObject open = server.data("open_accounts").getAsJsonObject();
            String code = str(body, "code");
            // Only the code is checked, and appid, secret and grant_type are ignored, unlike
            // WeChat's own endpoint, which also rejects a wrong appid or secret with an errcode of
            // its own.
            if (code.isEmpty() || open.getAsJsonArray("weixin_codes").contains(body.getAsJsonObject().get("code"))) {
                return error("errcode", 40029, "invalid code");
            }
            open.getAsJsonArray("weixin_codes").add(code);
            String openid = str(open.get("weixin"), "openid");
            JsonObject token = new JsonObject();
            token.addProperty("access_token", UUID.randomUUID().toString());
            token.addProperty("expires_in", 7200);
            token.addProperty("openid", openid);
            open.getAsJsonObject("weixin_tokens").addProperty(str(token, "access_token"), openid);
            // This answer lacks the refresh_token and scope fields that WeChat's access_token
            // answer carries.
            return token;
        });
        // WeChat: the user info for a token the token url gave and its openid
        server.route("/sns/userinfo", (head, body) -> {
            JsonObject open = server.data("open_accounts").getAsJsonObject();
            // A token here stays valid for as long as the server runs, since nothing checks
            // expires_in; WeChat's tokens stop working once those 7200 seconds have passed.
            JsonElement openid = open.getAsJsonObject("weixin_tokens").get(str(body, "access_token"));
            if (openid == null || !openid.getAsString().equals(str(body, "openid"))) {
                return error("errcode", 40001, "invalid credential, access_token is invalid");
            }
            return open.getAsJsonObject("weixin");
        });
        // Weibo: users/show of a uid
        server.route("/2/users/show.json", (head, body) -> {
            for (JsonElement user : server.data("open_accounts").getAsJsonObject().getAsJsonArray("weibo")) {
                // Any non-empty access_token is taken and only uid is matched, unlike Weibo's
                // users/show, which checks the token and also accepts screen_name in place of uid.
                if (str(user, "idstr").equals(str(body, "uid")) && !str(body, "access_token").isEmpty()) {
                    return user.getAsJsonObject();
                }
            }
            return error("error_code", 20003, "User does not exists!");
        });
    }

    private static String str(JsonElement object, String key) {
        if (object == null || !object.isJsonObject()) {
            return "";
        }
        JsonElement value = object.getAsJsonObject().get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject find(NewsServer server, String type, String key, String value) {
        for (JsonElement user : server.data("users").getAsJsonArray()) {
            if (!value.isEmpty() && str(user, "type").equals(type) && str(user, key).equals(value)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject add(NewsServer server, String type, String key, String value) {
        JsonArray users = server.data("users").getAsJsonArray();
        int id = 0;
        for (JsonElement user : users) {
            id = Math.max(id, Integer.parseInt(str(user, "user_id")));
        }
        JsonObject user = new JsonObject();
        user.addProperty("user_id", String.valueOf(id + 1));
        user.addProperty("type", type);
        user.addProperty(key, value);
        users.add(user);
        return user;
    }

    private static JsonObject userInfo(JsonObject user) {
        JsonObject info = new JsonObject();
        info.addProperty("user_id", str(user, "user_id"));
        info.addProperty("login_name", str(user, "login_name").isEmpty() ? str(user, "nickname") : str(user, "login_name"));
        info.addProperty("avatar", str(user, "avatar"));
        JsonObject answer = new JsonObject();
        answer.add("user_info", info);
        return NewsServer.ok("\u767b\u5f55\u6210\u529f", answer);
    }

    private static JsonObject codes(NewsServer server) {
        return server.data("sms_codes").getAsJsonObject();
    }

    private static boolean verified(NewsServer server, String phone) {
        JsonElement sms = codes(server).get(phone);
        return sms != null && sms.getAsJsonObject().get("verified").getAsBoolean();
    }

    private static JsonObject error(String key, int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty(key, code);
        error.addProperty(key.equals("errcode") ? "errmsg" : "error", message);
        return error;
    }
}
