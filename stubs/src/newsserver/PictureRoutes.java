package newsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The picture and recommend paths: a column's picture news by page, one picture news with its
 * image set, the recommend banner and the recommended topics by page.
 */
class PictureRoutes {

    static void register(final NewsServer server) {
        // PICTURELIST: Page{pageno, pagesize, column_id}; body.news_set, each with its first image;
        // a page past the end is answered "001"
        server.route("/news/column_pic_list.jsp", (head, body) -> {
            String column = field(body, "column_id");
            JsonArray list = new JsonArray();
            for (JsonElement item : server.data("pictures").getAsJsonArray()) {
                JsonObject news = item.getAsJsonObject();
                if (news.get("column_id").getAsString().equals(column)) {
                    JsonObject row = news.deepCopy();
                    row.remove("images");
                    row.add("image_set", news.getAsJsonArray("images").get(0));
                    list.add(row);
                }
            }
            JsonArray page = NewsServer.page(list, body);
            if (page.size() == 0) {
                return NewsServer.answer("001", "\u6ca1\u6709\u66f4\u591a", null);
            }
            JsonObject set = new JsonObject();
            set.add("news_set", page);
            return NewsServer.ok("\u56fe\u7247\u65b0\u95fb", set);
        });
        // ONEPICTURE: Page{news_id}; body is the news with image_set, its images and their sizes
        // (none for a news without images)
        server.route("/news/news_detail.jsp", (head, body) -> {
            String id = field(body, "news_id");
            for (JsonElement item : server.data("pictures").getAsJsonArray()) {
                JsonObject news = item.getAsJsonObject();
                if (news.get("id").getAsString().equals(id)) {
                    JsonObject picture = news.deepCopy();
                    picture.add("image_set", picture.remove("images"));
                    return NewsServer.ok("\u56fe\u7247\u65b0\u95fb", picture);
                }
            }
            return NewsServer.answer("001", "\u6ca1\u6709\u8fd9\u6761\u65b0\u95fb", null);
        });
        // REQUEST_RECOM_IMAGES: the banner (subitems, by page) and the news under it (subitems2)
        server.route("/news/recommend/subject_new", (head, body) -> {
            JsonObject recommend = server.data("recommend").getAsJsonObject();
            JsonObject images = new JsonObject();
            images.add("subitems", NewsServer.page(recommend.getAsJsonArray("subitems"), body));
            images.add("subitems2", recommend.get("subitems2"));
            return NewsServer.ok("ok", images);
        });
        // REQUEST_RECOM_LIST: {pageno, pagesize}; body.news_set
        server.route("/news/recommend_list", (head, body) -> {
            JsonObject list = new JsonObject();
            list.add("news_set", NewsServer.page(
                    server.data("recommend").getAsJsonObject().getAsJsonArray("news_set"), body));
            return NewsServer.ok("ok", list);
        });
    }

    private static String field(JsonElement body, String name) {
        return body != null && body.isJsonObject() && body.getAsJsonObject().has(name)
                ? body.getAsJsonObject().get(name).getAsString() : "";
    }
}
