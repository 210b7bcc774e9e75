package newsserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's news server, which can't be had: a small JDK HTTP server on loopback that
 * answers the paths ApiClient.resolveUrl maps with {"head":{"resp_code","resp_msg"},"body":...},
 * computed from the data files in stubs/data (the class path folder "stubdata") and from what the
 * app posts. Under /files/ it serves the placeholder images, media and APK files that its data
 * names (under /files/stream/ the same, sent chunked). In the data, "{base}" stands for this
 * server's own base url.
 *
 * Alone: mvn -q compile exec:java -Dexec.mainClass=newsserver.NewsServer [-Dexec.arguments=PORT]
 */
public class NewsServer {

    /** Answers one posted request: its head and body as JSON. */
    public interface Route {
        JsonObject answer(JsonObject head, JsonElement body);
    }

    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<String, Route>();
    private final Map<String, JsonElement> store = new HashMap<String, JsonElement>();

    public NewsServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        // requests are answered side by side, so no answer waits for the pictures drawn before it
        server.setExecutor(Executors.newCachedThreadPool());
        StartRoutes.register(this);
        RadioRoutes.register(this);
        UpdateRoutes.register(this);
        AccountRoutes.register(this);
        VideoRoutes.register(this);
        DetailRoutes.register(this);
        PictureRoutes.register(this);
        LiveRoutes.register(this);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The data file stubdata/NAME.json, read once and then kept, as the server changes it. */
    public synchronized JsonElement data(String name) {
        JsonElement value = store.get(name);
        if (value == null) {
            try (InputStream in = NewsServer.class.getResourceAsStream("/stubdata/" + name + ".json")) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                value = JsonParser.parseString(text.replace("{base}", baseUrl()));
            } catch (IOException e) {
                throw new IllegalStateException(name, e);
            }
            store.put(name, value);
        }
        return value;
    }

    public static JsonObject answer(String code, String msg, JsonElement body) {
        JsonObject head = new JsonObject();
        head.addProperty("resp_code", code);
        head.addProperty("resp_msg", msg);
        JsonObject answer = new JsonObject();
        answer.add("head", head);
        answer.add("body", body);
        return answer;
    }

    public static JsonObject ok(String msg, JsonElement body) {
        return answer("000", msg, body);
    }

    /** The page "pageno" (from 1; 0 counts as 1) of "pagesize" items of the request. */
    public static JsonArray page(JsonArray items, JsonElement request) {
        int pageno = 1;
        int pagesize = items.size();
        if (request != null && request.isJsonObject()) {
            JsonObject r = request.getAsJsonObject();
            if (r.has("pageno")) {
                pageno = Math.max(r.get("pageno").getAsInt(), 1);
            }
            if (r.has("pagesize")) {
                pagesize = r.get("pagesize").getAsInt();
            }
        }
        JsonArray page = new JsonArray();
        for (int i = (pageno - 1) * pagesize; i < Math.min(items.size(), pageno * pagesize); i++) {
            page.add(items.get(i));
        }
        return page;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/files/stream/")) {
                // the same file as under /files/, sent chunked, with no content length
                exchange.sendResponseHeaders(200, 0);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(file(path.substring("/files/stream/".length())));
                }
                return;
            }
            if (path.startsWith("/files/")) {
                send(exchange, 200, file(path.substring("/files/".length())));
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(exchange, 404, new byte[0]);
                return;
            }
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String query = exchange.getRequestURI().getQuery();
            if (text.isEmpty() && query != null) {
                // a GET: its query's parameters are the body
                JsonObject params = new JsonObject();
                for (String pair : query.split("&")) {
                    params.addProperty(pair.split("=", 2)[0], pair.contains("=") ? pair.split("=", 2)[1] : "");
                }
                text = "{\"body\":" + params + "}";
            }
            JsonObject request = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            JsonObject head = request.has("head") && request.get("head").isJsonObject()
                    ? request.getAsJsonObject("head") : new JsonObject();
            JsonObject answer;
            synchronized (this) {
                answer = route.answer(head, request.get("body"));
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            send(exchange, 200, new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * A placeholder file: a solid PNG or JPEG whose colour comes from its name, at the size the data
     * declares beside its url (a picture set's image_width and image_height, an ad's width and
     * height; else 64 x 36), or a few bytes.
     */
    private byte[] file(String name) throws IOException {
        if (name.endsWith(".png") || name.endsWith(".jpg")) {
            int[] size = {64, 36};
            for (String data : new String[] {"pictures", "column_ads", "float_ads"}) {
                declaredSize(data(data), "/files/" + name, size);
            }
            BufferedImage image = new BufferedImage(size[0], size[1], BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.6f, 0.8f);
            for (int x = 0; x < size[0]; x++) {
                for (int y = 0; y < size[1]; y++) {
                    image.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, name.endsWith(".png") ? "png" : "jpg", out);
            return out.toByteArray();
        }
        return ("placeholder " + name).getBytes(StandardCharsets.UTF_8);
    }

    /** Sets size to the width and height of the object in data whose url ends with path. */
    private static void declaredSize(JsonElement data, String path, int[] size) {
        if (data.isJsonArray()) {
            for (JsonElement item : data.getAsJsonArray()) {
                declaredSize(item, path, size);
            }
        } else if (data.isJsonObject()) {
            JsonObject item = data.getAsJsonObject();
            String prefix = item.has("image_width") ? "image_" : "";
            for (Map.Entry<String, JsonElement> field : item.entrySet()) {
                if (field.getValue().isJsonPrimitive() && field.getValue().getAsString().endsWith(path)
                        && item.has(prefix + "width")) {
                    size[0] = item.get(prefix + "width").getAsInt();
                    size[1] = item.get(prefix + "height").getAsInt();
                }
                declaredSize(field.getValue(), path, size);
            }
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        NewsServer server = new NewsServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("news server at " + server.baseUrl()
                + "; start the app with -Dcncnews.server=" + server.baseUrl());
    }

    /** Serves the pages under path (web pages the app shows, rather than posted JSON). */
    public void pages(String path, com.sun.net.httpserver.HttpHandler handler) {
        server.createContext(path, handler);
    }
}
