// Stand-in for the app's backend API and its realtime database (stubs/): one JSON tree, loaded from
// stubs/data/*.json (deep-merged, sorted by name; folder set by -Dstandin.data), served on 127.0.0.1.
// GET /a/b or /a/b.json answers the node at a/b ("null" when absent); each query parameter name=value
// is one more key below the path. PUT replaces a node, PATCH replaces the children it names, DELETE
// removes it. Accept: text/event-stream gets "put" of the node at once, then every later change under it.
package standin;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

public class StandInServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private final HttpServer http;
    private final JsonObject root = new JsonObject();
    private final Map<OutputStream, List<String>> streams = new LinkedHashMap<>();

    private StandInServer(int port) throws IOException {
        Path dir = Paths.get(System.getProperty("standin.data", "stubs/data"));
        if (Files.isDirectory(dir)) {
            try (Stream<Path> files = Files.list(dir)) {
                for (Path f : files.filter(p -> p.toString().endsWith(".json")).sorted().toList()) {
                    merge(root, JsonParser.parseString(Files.readString(f)));
                }
            }
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r); t.setDaemon(true); return t; }));
        http.start();
    }

    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        http.stop(0);
        synchronized (this) {
            for (OutputStream out : streams.keySet()) {
                try { out.close(); } catch (IOException ignored) { }
            }
            streams.clear();
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("standin.port", 18765);
        start(port);
        System.out.println("stand-in server on http://127.0.0.1:" + port);
        Thread.sleep(Long.MAX_VALUE);
    }

    private static void merge(JsonObject into, JsonElement from) {
        if (!from.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> e : from.getAsJsonObject().entrySet()) {
            JsonElement old = into.get(e.getKey());
            if (old != null && old.isJsonObject() && e.getValue().isJsonObject()) merge(old.getAsJsonObject(), e.getValue());
            else into.add(e.getKey(), e.getValue());
        }
    }

    private static List<String> keys(String rawPath, String rawQuery) {
        List<String> keys = new ArrayList<>();
        if (rawPath.endsWith(".json")) rawPath = rawPath.substring(0, rawPath.length() - 5);
        for (String s : rawPath.split("/")) if (!s.isEmpty()) keys.add(URLDecoder.decode(s, StandardCharsets.UTF_8));
        // Each query parameter becomes one more key below the path, so GET /users?7 answers the
        // node at users/7. The Firebase Realtime Database REST API instead reads its query
        // parameters, such as auth, orderBy or print, as options on the request.
        if (rawQuery != null) for (String s : rawQuery.split("&")) if (!s.isEmpty()) keys.add(URLDecoder.decode(s, StandardCharsets.UTF_8));
        return keys;
    }

    private JsonElement get(List<String> path) {
        JsonElement node = root;
        for (String k : path) {
            if (node.isJsonObject()) node = node.getAsJsonObject().get(k);
            else if (node.isJsonArray() && k.matches("\\d+") && Integer.parseInt(k) < node.getAsJsonArray().size()) node = node.getAsJsonArray().get(Integer.parseInt(k));
            else node = null;
            if (node == null) return JsonNull.INSTANCE;
        }
        return node;
    }

    private void set(List<String> path, JsonElement value) {
        if (path.isEmpty()) {
            new ArrayList<>(root.keySet()).forEach(root::remove);
            merge(root, value);
            return;
        }
        JsonObject parent = root;
        for (String k : path.subList(0, path.size() - 1)) {
            JsonElement child = parent.get(k);
            if (child == null || !child.isJsonObject()) parent.add(k, child = new JsonObject());
            parent = child.getAsJsonObject();
        }
        String last = path.get(path.size() - 1);
        if (value.isJsonNull()) parent.remove(last);
        else parent.add(last, value);
    }

    private void handle(HttpExchange ex) throws IOException {
        List<String> path = keys(ex.getRequestURI().getRawPath(), ex.getRequestURI().getRawQuery());
        String method = ex.getRequestMethod();
        String accept = ex.getRequestHeaders().getFirst("Accept");
        JsonElement answer;
        synchronized (this) {
            if (method.equals("GET") && accept != null && accept.contains("text/event-stream")) {
                ex.getResponseHeaders().set("Content-Type", "text/event-stream");
                ex.sendResponseHeaders(200, 0);
                OutputStream out = ex.getResponseBody();
                streams.put(out, path);
                send(out, "put", "/", get(path));
                // After this first put, the stream hears only of later changes. It gets no
                // periodic keep-alive events, which the Firebase Realtime Database REST API sends
                // on its streams.
                return;
            }
            JsonElement body = method.equals("GET") ? null
                    : JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            switch (method) {
                case "GET": answer = get(path); break;
                case "PUT": answer = body; change(path, body, false); break;
                case "DELETE": answer = JsonNull.INSTANCE; change(path, JsonNull.INSTANCE, false); break;
                case "PATCH":
                    if (body.isJsonObject()) { answer = body; change(path, body, true); break; }
                // POST and any other unlisted method get a 400 here, while the Firebase Realtime
                // Database REST API takes POST to add a child under a generated key.
                default: ex.sendResponseHeaders(400, -1); ex.close(); return;
            }
        }
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    /** Applies a put (or a patch: each named child put in turn) and tells each stream that listens there. */
    private void change(List<String> path, JsonElement data, boolean patch) {
        Map<List<String>, JsonElement> puts = new LinkedHashMap<>();
        if (patch) {
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject().entrySet()) {
                List<String> p = new ArrayList<>(path);
                for (String s : e.getKey().split("/")) if (!s.isEmpty()) p.add(s);
                puts.put(p, e.getValue());
            }
        } else puts.put(path, data);
        puts.forEach(this::set);
        for (Iterator<Map.Entry<OutputStream, List<String>>> it = streams.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<OutputStream, List<String>> s = it.next();
            List<String> at = s.getValue();
            boolean ok = true;
            if (patch && under(path, at)) ok = send(s.getKey(), "patch", rel(path, at), data);
            else for (Map.Entry<List<String>, JsonElement> p : puts.entrySet()) {
                if (under(p.getKey(), at)) ok &= send(s.getKey(), "put", rel(p.getKey(), at), p.getValue());
                else if (under(at, p.getKey())) ok &= send(s.getKey(), "put", "/", get(at));
            }
            if (!ok) it.remove();
        }
    }

    private static boolean under(List<String> path, List<String> base) {
        return path.size() >= base.size() && path.subList(0, base.size()).equals(base);
    }

    private static String rel(List<String> path, List<String> base) {
        return "/" + String.join("/", path.subList(base.size(), path.size()));
    }

    private static boolean send(OutputStream out, String event, String path, JsonElement data) {
        JsonObject msg = new JsonObject();
        msg.addProperty("path", path);
        msg.add("data", data);
        try {
            out.write(("event: " + event + "\ndata: " + GSON.toJson(msg) + "\n\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            return true;
        } catch (IOException e) {
            try { out.close(); } catch (IOException ignored) { }
            return false;
        }
    }
}
