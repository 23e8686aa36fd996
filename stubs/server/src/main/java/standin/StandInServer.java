/*
 * Stand-in for the app's backend server (not part of the app): a small HTTP server on a free
 * loopback port that answers what ApiService and the other Retrofit interfaces call on
 * CommonUrl.getRootUrl(). It reads query, form and multipart parameters, keeps its state in
 * memory and answers in the {code, msg, data} envelope that the beans read. Each area of the app
 * registers its endpoints with route(); uploads are kept and served back under files/.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class StandInServer {

    /** One endpoint: returns the reply's data (byte[]: a PNG sent as it is), or throws Refusal for a reply with another code. */
    public interface Endpoint {
        Object handle(Call call);
    }

    /** A reply with a code other than 200: its code and message reach the app as they are. */
    public static class Refusal extends RuntimeException {
        public final int code;

        public Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A reply sent as it is, outside the envelope. */
    public static class Raw {
        public final String text;

        public Raw(String text) {
            this.text = text;
        }
    }

    /** An uploaded file. */
    public static class Upload {
        public final String name;
        public final byte[] bytes;

        Upload(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }
    }

    /** One request: its path and parameters, from the query, a form or a multipart body. */
    public class Call {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, Upload> files = new LinkedHashMap<>();

        Call(String path) {
            this.path = path;
        }

        public String param(String name) {
            return params.get(name);
        }

        /** The parameter, or a refusal with code 400 when it is missing or empty. */
        public String need(String name) {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                throw new Refusal(400, "缺少参数 " + name);
            }
            return value;
        }

        public int intParam(String name, int def) {
            String value = params.get(name);
            try {
                return value == null || value.isEmpty() ? def : Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** Keeps an uploaded file and gives the URL it is served back under. */
        public String keep(Upload upload) {
            String name = (stored.size() + 1) + "-" + upload.name.replaceAll("[^A-Za-z0-9._-]", "_");
            stored.put(name, upload.bytes);
            return url() + "files/" + name;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Map<String, Endpoint> routes = new ConcurrentHashMap<>();
    /** Requests being answered, and when the last one was: tests wait for the app to settle. */
    private final java.util.concurrent.atomic.AtomicInteger busy = new java.util.concurrent.atomic.AtomicInteger();
    private volatile long lastAnswered;
    private final Map<String, byte[]> stored = new ConcurrentHashMap<>();
    private HttpServer http;

    public void route(String path, Endpoint endpoint) {
        routes.put(path, endpoint);
    }

    /** Starts on a free loopback port. */
    public StandInServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    /** The root URL the app is pointed at, ending in '/'. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** True when no request is being answered and none was for the given time. */
    public boolean quiet(long millis) {
        return busy.get() == 0 && System.currentTimeMillis() - lastAnswered >= millis;
    }

    private void serve(HttpExchange exchange) throws IOException {
        busy.incrementAndGet();
        try {
            answer(exchange);
        } finally {
            lastAnswered = System.currentTimeMillis();
            busy.decrementAndGet();
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        try {
            if (path.startsWith("files/") && stored.containsKey(path.substring(6))) {
                send(exchange, 200, "application/octet-stream", stored.get(path.substring(6)));
                return;
            }
            Endpoint endpoint = routes.get(path);
            if (endpoint == null) {
                send(exchange, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Call call = new Call(path);
            readForm(exchange.getRequestURI().getRawQuery(), call.params);
            readBody(exchange, call);
            Map<String, Object> reply = new LinkedHashMap<>();
            try {
                Object data = endpoint.handle(call);
                if (data instanceof byte[]) {
                    // an image the app loads by the endpoint's URL (a captcha)
                    send(exchange, 200, "image/png", (byte[]) data);
                    return;
                }
                if (data instanceof Raw) {
                    send(exchange, 200, "application/json; charset=utf-8", ((Raw) data).text.getBytes(StandardCharsets.UTF_8));
                    return;
                }
                reply.put("code", 200);
                reply.put("msg", "成功");
                reply.put("data", data);
            } catch (Refusal refusal) {
                reply.put("code", refusal.code);
                reply.put("msg", refusal.getMessage());
            }
            send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void readForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void readBody(HttpExchange exchange, Call call) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) {
            return;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            readForm(new String(body, StandardCharsets.UTF_8), call.params);
        } else if (type.startsWith("multipart/")) {
            String boundary = "--" + type.replaceFirst(".*boundary=", "").replace("\"", "");
            readMultipart(body, boundary.getBytes(StandardCharsets.ISO_8859_1), call);
        }
    }

    /** Splits a multipart body at its boundary: named text parts become parameters, file parts uploads. */
    private static void readMultipart(byte[] body, byte[] boundary, Call call) {
        int at = indexOf(body, boundary, 0);
        while (at >= 0) {
            int headStart = at + boundary.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(body, boundary, headStart);
            if (headEnd < 0 || next < 0) {
                return;
            }
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attribute(head, "name");
            String filename = attribute(head, "filename");
            if (filename != null) {
                // several files may share a name (image[]): later ones are kept as "name#n"
                String key = name == null ? filename : name;
                call.files.put(call.files.containsKey(key) ? key + "#" + call.files.size() : key, new Upload(filename, content));
            } else if (name != null) {
                // several parts may share a name (id[]): later ones are kept as "name#n"
                call.params.put(call.params.containsKey(name) ? name + "#" + call.params.size() : name, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String attribute(String head, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
