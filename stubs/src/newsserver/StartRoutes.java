package newsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The start chain's paths: start image, guide images, hot words and channels.
 */
class StartRoutes {

    static void register(final NewsServer server) {
        // REQUESTSTART and INITIMAGEINFO: pages of images in body.subject_set
        server.route("/news/ads_list_start", (head, body) -> images(server, "start_images", body));
        server.route("/news/ads_list_new", (head, body) -> images(server, "guide_images", body));
        // HOTWORDS: body.hotwords, a list of words
        server.route("/news/hotwords_new", (head, body) -> {
            JsonObject words = new JsonObject();
            words.add("hotwords", server.data("hotwords"));
            return NewsServer.ok("\u70ed\u8bcd", words);
        });
        // HOTWORDSAMPLE: body.hotwords, the words joined by ','
        server.route("/news/hotwords_dingzhi", (head, body) -> {
            StringBuilder joined = new StringBuilder();
            for (int i = 0; i < server.data("hotwords").getAsJsonArray().size(); i++) {
                joined.append(i == 0 ? "" : ",")
                        .append(server.data("hotwords").getAsJsonArray().get(i).getAsString());
            }
            JsonObject words = new JsonObject();
            words.addProperty("hotwords", joined.toString());
            return NewsServer.ok("\u83b7\u53d6\u5bfc\u822a\u70ed\u70b9\u65b0\u95fb", words);
        });
        // COLUMNNAME: body.channels
        server.route("/news/column_list_new2", (head, body) -> {
            JsonObject channels = new JsonObject();
            channels.add("channels", server.data("channels"));
            return NewsServer.ok("\u680f\u76ee\u5217\u8868", channels);
        });
    }

    private static JsonObject images(NewsServer server, String name, com.google.gson.JsonElement request) {
        JsonObject set = new JsonObject();
        JsonArray all = server.data(name).getAsJsonArray();
        set.add("subject_set", NewsServer.page(all, request));
        return NewsServer.ok("ok", set);
    }
}
