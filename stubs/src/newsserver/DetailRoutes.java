package newsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The news detail (a news item of "news" and the other news of its channel), a subject's related
 * news ("subjects": id and news ids) and the comments ("comments": id, news_id, uid, comment,
 * comment_date, praise: the uids that praised it; newest first, the writer's name and avatar from
 * "users"). Sending and deleting a comment move the news item's comment_num.
 */
class DetailRoutes {
    static void register(final NewsServer server) {
        // REQUEST_NEWS_DETAIL: {new_id} -> body {news_info, relattion}
        server.route("/news/recommend_video_detail", (head, body) -> {
            JsonObject item = news(server, str(body, "new_id"));
            if (item == null) {
                return NewsServer.answer("002", "\u65b0\u95fb\u4e0d\u5b58\u5728", null);
            }
            JsonObject info = item.deepCopy();
            info.add("abstract", item.get("abstractintr"));
            JsonArray related = new JsonArray();
            for (JsonElement other : server.data("news").getAsJsonArray()) {
                if (related.size() < 4 && str(other, "column_id").equals(str(item, "column_id")) && other != item) {
                    related.add(relation(other));
                }
            }
            JsonObject detail = new JsonObject();
            detail.add("news_info", info);
            if (related.size() > 0) {
                // a news alone in its channel comes without relattion
                detail.add("relattion", related);
            }
            return NewsServer.ok("ok", detail);
        });
        // REQUEST_SUBJECT_DETAIL: {new_id} -> body {relattion}
        server.route("/news/recommend_detail", (head, body) -> {
            for (JsonElement subject : server.data("subjects").getAsJsonArray()) {
                if (str(subject, "id").equals(str(body, "new_id"))) {
                    JsonArray related = new JsonArray();
                    for (JsonElement id : subject.getAsJsonObject().getAsJsonArray("news")) {
                        related.add(relation(news(server, id.getAsString())));
                    }
                    JsonObject detail = new JsonObject();
                    detail.add("relattion", related);
                    return NewsServer.ok("ok", detail);
                }
            }
            return NewsServer.answer("002", "\u4e13\u9898\u4e0d\u5b58\u5728", null);
        });
        // REQUEST_COMMENT_LIST: {news_id, pageno, pagesize, uid} -> body {comment_set}
        server.route("/user/videocommentlist", (head, body) -> {
            JsonArray comments = new JsonArray();
            JsonArray all = server.data("comments").getAsJsonArray();
            for (int i = all.size() - 1; i >= 0; i--) {
                if (str(all.get(i), "news_id").equals(str(body, "news_id"))) {
                    comments.add(comment(server, all.get(i).getAsJsonObject(), str(body, "uid")));
                }
            }
            JsonObject set = new JsonObject();
            set.add("comment_set", NewsServer.page(comments, body));
            return NewsServer.ok("ok", set);
        });
        // REQUEST_SEND_COMMENT: {news_id, uid, comment} -> body {comment}
        server.route("/user/videocomment", (head, body) -> {
            JsonObject item = news(server, str(body, "news_id"));
            if (item == null || user(server, str(body, "uid")) == null || str(body, "comment").trim().isEmpty()) {
                return NewsServer.answer("002", "\u8bc4\u8bba\u5931\u8d25", null);
            }
            JsonArray all = server.data("comments").getAsJsonArray();
            int id = 0;
            for (JsonElement c : all) {
                id = Math.max(id, c.getAsJsonObject().get("id").getAsInt());
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", id + 1);
            c.addProperty("news_id", str(body, "news_id"));
            c.addProperty("uid", str(body, "uid"));
            c.addProperty("comment", str(body, "comment"));
            c.addProperty("comment_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            c.add("praise", new JsonArray());
            all.add(c);
            count(item, 1);
            JsonObject sent = new JsonObject();
            sent.add("comment", comment(server, c, str(body, "uid")));
            return NewsServer.ok("\u8bc4\u8bba\u6210\u529f", sent);
        });
        // REQUEST_PRAISE_COMMENT: {comment_id, uid}; "001" when that user praised it already
        server.route("/user/videocommentpraise", (head, body) -> {
            JsonObject c = find(server, str(body, "comment_id"));
            if (c == null || user(server, str(body, "uid")) == null) {
                return NewsServer.answer("002", "\u70b9\u8d5e\u5931\u8d25", null);
            }
            JsonArray praise = c.getAsJsonArray("praise");
            for (JsonElement uid : praise) {
                if (uid.getAsString().equals(str(body, "uid"))) {
                    return NewsServer.answer("001", "\u5df2\u7ecf\u8d5e\u8fc7\u4e86", null);
                }
            }
            praise.add(str(body, "uid"));
            return NewsServer.ok("\u70b9\u8d5e\u6210\u529f", null);
        });
        // REQUEST_DELETE_OWN_COMMENT: {uid, comment_id, news_id}; "003" another user's comment
        server.route("/user/deletevideocomment", (head, body) -> {
            JsonObject c = find(server, str(body, "comment_id"));
            if (c == null || !str(c, "news_id").equals(str(body, "news_id"))) {
                return NewsServer.answer("002", "\u8bc4\u8bba\u4e0d\u5b58\u5728", null);
            }
            if (!str(c, "uid").equals(str(body, "uid"))) {
                return NewsServer.answer("003", "\u53ea\u80fd\u5220\u9664\u81ea\u5df1\u7684\u8bc4\u8bba", null);
            }
            server.data("comments").getAsJsonArray().remove(c);
            count(news(server, str(c, "news_id")), -1);
            return NewsServer.ok("\u5220\u9664\u6210\u529f", null);
        });
    }

    /** A comment as the app reads it, for the user uid. */
    private static JsonObject comment(NewsServer server, JsonObject c, String uid) {
        JsonObject user = user(server, str(c, "uid"));
        JsonObject info = new JsonObject();
        info.add("id", c.get("id"));
        info.addProperty("comment", str(c, "comment"));
        info.addProperty("comment_date", str(c, "comment_date"));
        info.addProperty("user_name", str(user, "nickname"));
        info.addProperty("avator", str(user, "avatar"));
        info.addProperty("isMe", str(c, "uid").equals(uid) ? 1 : 0);
        info.addProperty("isPraised", c.getAsJsonArray("praise").contains(new JsonPrimitive(uid)) ? 1 : 0);
        info.addProperty("praiseNum", c.getAsJsonArray("praise").size());
        return info;
    }

    private static JsonObject relation(JsonElement item) {
        JsonObject relation = new JsonObject();
        for (String key : new String[] {"id", "title", "date", "image_set"}) {
            relation.add(key, item.getAsJsonObject().get(key));
        }
        return relation;
    }

    private static void count(JsonObject item, int by) {
        item.addProperty("comment_num", String.valueOf(Math.max(0, Integer.parseInt(str(item, "comment_num")) + by)));
    }

    private static JsonObject find(NewsServer server, String id) {
        for (JsonElement c : server.data("comments").getAsJsonArray()) {
            if (str(c, "id").equals(id)) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject user(NewsServer server, String uid) {
        for (JsonElement user : server.data("users").getAsJsonArray()) {
            if (!uid.isEmpty() && str(user, "user_id").equals(uid)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject news(NewsServer server, String id) {
        for (JsonElement item : server.data("news").getAsJsonArray()) {
            if (str(item, "id").equals(id)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static String str(JsonElement object, String field) {
        return VideoRoutes.text(object, field);
    }
}
