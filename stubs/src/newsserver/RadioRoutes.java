package newsserver;

import com.google.gson.JsonObject;

/**
 * The radio's and the search page's paths: MEDIAPLAYLIST, pages of audio items (title,
 * radio_file, image_file, create_date) in body; WORDDATA, the hot search words in
 * body.subject_set. (QUERYSEARCH is VideoRoutes'.)
 */
class RadioRoutes {

    static void register(final NewsServer server) {
        server.route("/api/rnews", (head, body) ->
                NewsServer.ok("ok", NewsServer.page(server.data("radio").getAsJsonArray(), body)));
        // WORDDATA: the hot words; with none, "001" and no body
        server.route("/news/worddata", (head, body) -> {
            if (server.data("search_words").getAsJsonArray().size() == 0) {
                return NewsServer.answer("001", "no hot words", null);
            }
            JsonObject words = new JsonObject();
            words.addProperty("name", "hot words");
            words.add("subject_set", server.data("search_words"));
            return NewsServer.ok("ok", words);
        });
    }
}
