package newsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.Predicate;

/**
 * The channel lists' paths: news lists by channel, second push and search (paged; on refresh only
 * the news from last_date on), column and floating ads, share, favourite and second-push counts
 * (each once per user; "likes" keeps who did what) and play counts. News: stubs/data/news.json.
 */
class VideoRoutes {
    static final String LIST = "\u67e5\u8be2\u65b0\u95fb\u5217\u8868\u63a5\u53e3";
    static final String COLUMN_ADS = "\u83b7\u53d6\u680f\u76ee\u5e7f\u544a\u63a5\u53e3";

    static void register(final NewsServer server) {
        // NEWSLIST: the news of channel column_id
        server.route("/news/column_news_list", (head, body) ->
                list(server, body, item -> text(item, "column_id").equals(text(body, "column_id"))));
        // SECPUSH_LIST: the news pushed a second time
        server.route("/news/sec_push_list", (head, body) ->
                list(server, body, item -> item.get("sec_push").getAsInt() > 0));
        // QUERYSEARCH: the news whose title or abstract holds the name
        server.route("/news/search", (head, body) -> list(server, body, item ->
                (text(item, "title") + " " + text(item, "abstractintr")).contains(text(body, "name"))));
        // REQUEST_COLUMN_ADS: the ads of column, in body.subject_set
        server.route("/news/ads_list_column", (head, body) -> {
            JsonArray ads = new JsonArray();
            for (JsonElement ad : server.data("column_ads").getAsJsonArray()) {
                if (text(ad, "column").equals(text(body, "column"))) {
                    ads.add(ad);
                }
            }
            JsonObject set = new JsonObject();
            set.add("subject_set", NewsServer.page(ads, body));
            return NewsServer.ok(COLUMN_ADS, set);
        });
        // ADPAGER_NEW: the floating ads
        server.route("/news/ads_list_float_new", (head, body) -> {
            JsonObject set = new JsonObject();
            set.add("subject_set", server.data("float_ads"));
            return NewsServer.ok("ok", set);
        });
        // COLLECTIONSHAREADD: {news_id, uid, type "share"|"fav"|"secondpush"}
        server.route("/news/user_like", (head, body) -> like(server, body));
        // videoview: {news_id}, one more play
        server.route("/user/videoview", (head, body) -> {
            JsonObject item = news(server, text(body, "news_id"));
            if (item == null) {
                return NewsServer.answer("002", "no such news", null);
            }
            item.addProperty("viewTimes", item.get("viewTimes").getAsInt() + 1);
            return NewsServer.ok("ok", item.get("viewTimes"));
        });
    }

    private static JsonObject list(NewsServer server, JsonElement request, Predicate<JsonObject> in) {
        String lastDate = text(request, "last_date");
        JsonArray items = new JsonArray();
        for (JsonElement item : server.data("news").getAsJsonArray()) {
            if (in.test(item.getAsJsonObject()) && text(item, "date").compareTo(lastDate) >= 0) {
                items.add(item);
            }
        }
        JsonObject set = new JsonObject();
        set.add("news_set", NewsServer.page(items, request));
        return NewsServer.ok(LIST, set);
    }

    private static JsonObject like(NewsServer server, JsonElement request) {
        String id = text(request, "news_id");
        String uid = text(request, "uid");
        String type = text(request, "type");
        String count = type.equals("fav") ? "fav" : type.equals("share") ? "share"
                : type.equals("secondpush") ? "sec_push" : null;
        JsonObject item = news(server, id);
        if (item == null || count == null) {
            return NewsServer.answer("002", "no such news or type", null);
        }
        JsonObject done = new JsonObject();
        done.addProperty("news_id", id);
        JsonArray likes = server.data("likes").getAsJsonArray();
        if (!uid.isEmpty()) {
            for (JsonElement like : likes) {
                if (text(like, "news_id").equals(id) && text(like, "uid").equals(uid)
                        && text(like, "type").equals(type)) {
                    return NewsServer.answer("001", "already done", done);
                }
            }
        }
        likes.add(request);
        if (type.equals("fav")) {
            // the user's favourites list (AccountRoutes) shows it from now on
            JsonObject fav = new JsonObject();
            fav.addProperty("uid", uid);
            fav.addProperty("type", type);
            fav.addProperty("id", id);
            fav.addProperty("title", text(item, "title"));
            fav.addProperty("col_date", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            fav.addProperty("image_url", text(item.get("image_set"), "image_url"));
            server.data("favourites").getAsJsonArray().add(fav);
        }
        item.addProperty(count, String.valueOf(Integer.parseInt(text(item, count)) + 1));
        return NewsServer.ok("ok", done);
    }

    private static JsonObject news(NewsServer server, String id) {
        for (JsonElement item : server.data("news").getAsJsonArray()) {
            if (text(item, "id").equals(id)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** The field as text; "" when the object or the field is missing. */
    static String text(JsonElement object, String field) {
        return object != null && object.isJsonObject() && object.getAsJsonObject().has(field)
                ? object.getAsJsonObject().get(field).getAsString() : "";
    }
}
