// Stand-in for the ID-photo API, which can't be had here: its photo work (cutting the person out,
// new backgrounds, clothes, skin) is past what any package here does. A small HTTP server on
// 127.0.0.1 that keeps each photo it is sent, once per background colour under the request's
// app_key, hands out their names and URLs, and serves them back. Only the tests and the start run it.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

public class IdPhotoApiServer {

    /**
     * How many background colours a photo is made in, in the app's radio order: blue, white, red,
     * blue-black, black.
     */
    public volatile int colours = 5;
    /** Replies to posts send their headers, then hold their body until this opens (five seconds at most). */
    public volatile CountDownLatch bodies = new CountDownLatch(0);

    /** A request that the stand-in was sent, and its reply. */
    public record Post(String path, JsonObject body, JsonObject reply) {
    }

    public final List<Post> posts = new CopyOnWriteArrayList<>();
    /** The paths of the files fetched, in order. */
    public final List<String> fetched = new CopyOnWriteArrayList<>();
    /** Stored photos by "app_key/file name". */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final HttpServer server;

    public IdPhotoApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] reply;
        if ("GET".equals(exchange.getRequestMethod())) {
            fetched.add(path);
            // "/<kind>/<app_key>/<name>": every URL handed out serves the stored photo.
            reply = files.get(path.substring(path.indexOf('/', 1) + 1));
        } else {
            JsonObject body = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject answer = answer(path, body);
            posts.add(new Post(path, body, answer));
            reply = answer.toString().getBytes(StandardCharsets.UTF_8);
        }
        if (reply == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, reply.length);
            if (!"GET".equals(exchange.getRequestMethod())) {
                try {
                    bodies.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            exchange.getResponseBody().write(reply);
        }
        exchange.close();
    }

    private JsonObject answer(String path, JsonObject body) {
        String key = string(body, "app_key");
        byte[] photo = image(string(body, "file"));
        JsonObject reply = new JsonObject();
        switch (path) {
            case "/api/cut_check_pic":
                if (photo == null) {
                    return error("file is not an image");
                }
                JsonObject result = new JsonObject();
                store(key, photo, result, "file_name", "img_wm_url_list");
                reply.addProperty("code", 200);
                reply.add("result", result);
                return reply;
            case "/api/cut_change_clothes":
                if (string(body, "clothes") == null) {
                    return error("no clothes template");
                }
                if (photo == null) {
                    return error("file is not an image");
                }
                reply.addProperty("code", 200);
                store(key, photo, reply, "final_pic_name", "wm_pic_url");
                return reply;
            case "/api/take_cut_pic_v2":
                String name = key + "/" + string(body, "file_name");
                JsonObject data = new JsonObject();
                reply.add("data", data);
                if (!files.containsKey(name)) {
                    data.addProperty("code", 404);
                    reply.addProperty("error", "no such file: " + name);
                    return reply;
                }
                data.addProperty("code", 200);
                data.addProperty("file_name", url() + "/print/" + name);
                data.addProperty("file_name_list", url() + "/typography/" + name);
                return reply;
            default:
                return error("no such API: " + path);
        }
    }

    /** Stores the photo once per background colour and lists the names and URLs in reply. */
    private void store(String key, byte[] photo, JsonObject reply, String namesField, String urlsField) {
        JsonArray names = new JsonArray();
        JsonArray urls = new JsonArray();
        for (int i = 0; i < colours; i++) {
            String name = UUID.randomUUID() + ".jpg";
            files.put(key + "/" + name, photo);
            names.add(name);
            urls.add(url() + "/make_pic/" + key + "/" + name);
        }
        reply.add(namesField, names);
        reply.add(urlsField, urls);
    }

    private static JsonObject error(String why) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 400);
        reply.addProperty("error", why);
        return reply;
    }

    /** The Base64 file's bytes when they make an image, else null. */
    private static byte[] image(String base64) {
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(base64);
            return ImageIO.read(new ByteArrayInputStream(bytes)) != null ? bytes : null;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static String string(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
