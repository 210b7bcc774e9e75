package newsserver;

/**
 * The radio's path: MEDIAPLAYLIST, pages of audio items (title, radio_file, image_file,
 * create_date) in body.
 */
class RadioRoutes {

    static void register(final NewsServer server) {
        server.route("/api/rnews", (head, body) ->
                NewsServer.ok("ok", NewsServer.page(server.data("radio").getAsJsonArray(), body)));
    }
}
