package newsserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The update check: VERSIONINFO answers the newest version in stubs/data/version.json (its APK is
 * served under /files/), or "001" when the app posts that same version.
 */
class UpdateRoutes {

    static void register(final NewsServer server) {
        server.route("/news/versioninfo", (head, body) -> {
            JsonObject version = server.data("version").getAsJsonObject();
            JsonElement ver = body != null && body.isJsonObject() ? body.getAsJsonObject().get("ver") : null;
            if (ver != null && ver.getAsString().equals(version.get("number").getAsString())) {
                return NewsServer.answer("001", "\u5df2\u662f\u6700\u65b0\u7248\u672c", null);
            }
            return NewsServer.ok("\u7248\u672c\u66f4\u65b0", version);
        });
    }
}
