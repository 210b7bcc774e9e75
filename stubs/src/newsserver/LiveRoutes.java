package newsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The live paths: the live list (paged), a room's message, its comments, likes and notices, the
 * TV schedule, and the live web pages (list, intro with its reminder links, room pages).
 * Comments and likes are kept per room while the server runs.
 */
class LiveRoutes {

    static void register(final NewsServer server) {
        // REQUEST_SEND_LIVE_LIST: body, a page of lives
        server.route("/api/live/list", (head, body) -> NewsServer.ok("直播列表",
                NewsServer.page(server.data("lives").getAsJsonArray(), body)));
        // LIVEMESSAGE, LIVEBACKMESSAGE: the room of body.uuid
        server.route("/api/live/info", (head, body) -> message(server, body));
        server.route("/api/live/record_info", (head, body) -> message(server, body));
        // REQUEST_LIVE_LIST_COMMENT: body.comment, in the order they came
        server.route("/api/live/comment_list", (head, body) -> {
            JsonObject comments = new JsonObject();
            comments.add("comment", comments(server, uuid(body)));
            return NewsServer.ok("直播评论", comments);
        });
        // REQUEST_LIVE_COMMENT_ADD {comment, uuid, uid}: body 1 when added, else 0
        server.route("/api/live/comment_add", (head, body) -> {
            JsonObject request = body.getAsJsonObject();
            String uid = text(request, "uid");
            String comment = text(request, "comment").trim();
            if (live(server, uuid(body)) == null || uid.isEmpty() || comment.isEmpty()) {
                return NewsServer.answer("001", "评论失败", new JsonPrimitive(0));
            }
            JsonObject item = new JsonObject();
            item.addProperty("nickname", "网友" + uid);
            item.addProperty("comment", comment);
            item.addProperty("createTime", new SimpleDateFormat("HH:mm:ss").format(new Date()));
            comments(server, uuid(body)).add(item);
            return NewsServer.ok("评论成功", new JsonPrimitive(1));
        });
        // REQUEST_LIVE_COMMENT_LIKE {uuid, uid}: raises the room's digg_sum; body 1, else 0
        server.route("/api/live/digg", (head, body) -> {
            JsonObject live = live(server, uuid(body));
            if (live == null || text(body.getAsJsonObject(), "uid").isEmpty()) {
                return NewsServer.answer("001", "点赞失败", new JsonPrimitive(0));
            }
            live.addProperty("digg_sum", live.get("digg_sum").getAsInt() + 1);
            return NewsServer.ok("点赞成功", new JsonPrimitive(1));
        });
        // REQUEST_LIVE_LIST_NOTICE: body.notice, body.live.diggSum, body.top when the room has one
        server.route("/api/live/notice_list", (head, body) -> {
            JsonObject live = live(server, uuid(body));
            if (live == null) {
                return NewsServer.answer("001", "没有这场直播", null);
            }
            JsonObject notices = server.data("live_notices").getAsJsonObject();
            JsonObject room = notices.has(uuid(body)) ? notices.getAsJsonObject(uuid(body)) : new JsonObject();
            JsonObject answer = new JsonObject();
            answer.add("notice", room.has("notice") ? room.get("notice") : new JsonArray());
            JsonObject digg = new JsonObject();
            digg.addProperty("diggSum", live.get("digg_sum").getAsString());
            answer.add("live", digg);
            if (room.has("top")) {
                answer.add("top", room.get("top"));
            }
            return NewsServer.ok("直播公告", answer);
        });
        // LIVE_LIST: the day's schedule, a programme every half hour in each language, taking
        // the titles of the data in turn
        server.route("/live/data.cc", (head, body) -> {
            JsonObject schedule = server.data("live_schedule").getAsJsonObject();
            JsonArray set = new JsonArray();
            for (int slot = 0; slot < 48; slot++) {
                for (String type : new String[] {"chinese", "other"}) {
                    JsonArray programmes = schedule.getAsJsonArray(type);
                    JsonObject programme = programmes.get(slot % programmes.size()).getAsJsonObject().deepCopy();
                    programme.addProperty("stime", String.format("%02d:%02d", slot / 2, slot % 2 * 30));
                    programme.addProperty("type", type.equals("chinese") ? "中文" : "English");
                    set.add(programme);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("subject_set", set);
            return NewsServer.ok("直播节目单", answer);
        });
        server.pages("/wap/live/", exchange -> page(server, exchange));
    }

    private static String uuid(JsonElement body) {
        return body != null && body.isJsonObject() ? text(body.getAsJsonObject(), "uuid") : "";
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }

    private static JsonObject live(NewsServer server, String uuid) {
        for (JsonElement live : server.data("lives").getAsJsonArray()) {
            if (live.getAsJsonObject().get("uuid").getAsString().equals(uuid)) {
                return live.getAsJsonObject();
            }
        }
        return null;
    }

    /** The room's comments, oldest first, as the server keeps them. */
    private static JsonArray comments(NewsServer server, String uuid) {
        JsonObject all = server.data("live_comments").getAsJsonObject();
        if (!all.has(uuid)) {
            all.add(uuid, new JsonArray());
        }
        return all.getAsJsonArray(uuid);
    }

    private static JsonObject message(NewsServer server, JsonElement body) {
        JsonObject live = live(server, uuid(body));
        if (live == null) {
            return NewsServer.answer("001", "没有这场直播", null);
        }
        JsonObject message = new JsonObject();
        message.addProperty("id", live.get("uuid").getAsString());
        message.addProperty("pubtime", live.get("startTime").getAsString());
        message.addProperty("view_sum", live.get("viewSum").getAsInt());
        for (String name : new String[] {"title", "image", "desc", "play_address", "screen_type",
                "digg_sum", "detail_address"}) {
            message.add(name, live.get(name));
        }
        return NewsServer.ok("直播信息", message);
    }

    /** index: every live, linked by its state; desc, detail, vod: one live (lid). */
    private static void page(NewsServer server, HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        String lid = query != null && query.startsWith("lid=") ? query.substring(4) : "";
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>");
        int status = 200;
        synchronized (server) {
            JsonObject live = live(server, lid);
            if (path.equals("/wap/live/index")) {
                for (JsonElement item : server.data("lives").getAsJsonArray()) {
                    JsonObject l = item.getAsJsonObject();
                    html.append("<p><a href=\"").append(link(l)).append("\">")
                            .append(l.get("title").getAsString()).append("</a> ")
                            .append(l.get("startTime").getAsString()).append("</p>");
                }
            } else if (live != null && path.matches("/wap/live/(desc|detail|vod)")) {
                String uuid = live.get("uuid").getAsString();
                html.append("<h1>").append(live.get("title").getAsString()).append("</h1><p>")
                        .append(live.get("startTime").getAsString()).append("</p><p>")
                        .append(live.get("summary").getAsString()).append("</p>");
                if (path.endsWith("desc")) {
                    // the reminder links; add carries title and time encoded twice
                    String remind = "webclent://remind?id=" + uuid + "&type=";
                    html.append("<a id=\"remind\" href=\"").append(remind).append("add&uuid=").append(uuid)
                            .append("&title=").append(twice(live.get("title").getAsString()))
                            .append("&time=").append(twice(live.get("startTime").getAsString()))
                            .append("\">提醒我</a> <a href=\"").append(remind).append("del\">取消提醒</a>")
                            .append("<script>function initcalback(){document.getElementById('remind')")
                            .append(".innerText='已设提醒';}location.href='").append(remind)
                            .append("load';</script>");
                    if (!live.get("liveStatus").getAsString().equals("0")) {
                        html.append("<p><a href=\"").append(link(live)).append("\">进入直播间</a></p>");
                    }
                }
            } else {
                status = 404;
                html.append("没有这个页面");
            }
        }
        byte[] bytes = html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Announced lives open their intro page, live ones the room, ended ones the replay. */
    private static String link(JsonObject live) {
        String status = live.get("liveStatus").getAsString();
        String page = status.equals("0") ? "desc" : status.equals("3") ? "vod" : "detail";
        return "/wap/live/" + page + "?lid=" + live.get("uuid").getAsString();
    }

    private static String twice(String text) {
        return URLEncoder.encode(URLEncoder.encode(text, StandardCharsets.UTF_8), StandardCharsets.UTF_8);
    }
}
