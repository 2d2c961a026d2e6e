// Stand-in for the app's API server, which is a whole server of its own and is not rebuilt here.
// It listens on loopback only, answers each request with the JSON a run gave it for that page and
// "Act" (or for the page whatever the Act), answers the app's usual error body when it has none,
// and keeps every request it got (path, params, headers, body) so a run can read what the app sent.
// A run points the app at it with HostManager.getInstance().setHosts(List.of(server.hostUrl()), ...).
//
// Start it alone:  java -cp target/classes:$(cat target/classpath.txt) \
//                       com.norvinor.stub.server.StubApiServer [PORT] [ANSWERS_FILE]
// ANSWERS_FILE has one answer a line: PAGE<TAB>ACT<TAB>JSON, with ACT "*" for any Act, e.g.
//   User/MyTask.aspx	DailyLogin	{"Code":0,"Message":"ok"}
package com.norvinor.stub.server;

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
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubApiServer {
    /** Every page hangs under this prefix, as on the app's server. */
    public static final String PREFIX = "/v2/";
    /** The body sent for a page and Act the run gave no answer for. */
    public static final String ERROR_BODY = "{\"Code\":-1,\"Message\":\"no answer for this request\"}";

    /** One request as it arrived. */
    public static final class Recorded {
        public final String method;
        /** The page, after the prefix, e.g. "User/MyTask.aspx". */
        public final String page;
        public final Map<String, String> params;
        public final Map<String, List<String>> headers;
        public final String body;

        Recorded(String method, String page, Map<String, String> params, Map<String, List<String>> headers, String body) {
            this.method = method;
            this.page = page;
            this.params = params;
            this.headers = headers;
            this.body = body;
        }

        public String act() {
            return params.get("Act");
        }
    }

    private static final class Answer {
        final int status;
        final String body;

        Answer(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    private final Map<String, Answer> answers = new ConcurrentHashMap<>();
    private final List<Recorded> requests = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;

    /** Starts on loopback; port 0 takes a free one. */
    public StubApiServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The host to give HostManager: "http://127.0.0.1:PORT/v2/". */
    public String hostUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + port() + PREFIX;
    }

    /** Answers requests to page with this Act (null or "*": any Act) with the JSON. */
    public StubApiServer answer(String page, String act, String json) {
        return answer(page, act, 200, json);
    }

    public StubApiServer answer(String page, String act, int status, String json) {
        answers.put(key(page, act), new Answer(status, json));
        return this;
    }

    /** Reads answers from lines of PAGE<TAB>ACT<TAB>JSON; blank lines and lines starting with # are skipped. */
    public StubApiServer answers(List<String> lines) {
        for (String line : lines) {
            if (line.trim().isEmpty() || line.startsWith("#")) continue;
            String[] parts = line.split("\t", 3);
            if (parts.length == 3) answer(parts[0], parts[1], parts[2]);
        }
        return this;
    }

    /** The requests got so far, oldest first. */
    public List<Recorded> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private static String key(String page, String act) {
        return page + "#" + (act == null ? "*" : act);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String page = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : path.replaceFirst("^/", "");
        byte[] raw = readAll(exchange.getRequestBody());
        String body = new String(raw, StandardCharsets.UTF_8);
        Map<String, String> params = new LinkedHashMap<>();
        parseQuery(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(body, params);
        } else if (type != null && type.startsWith("multipart/")) {
            parseMultipart(body, params);
        }
        requests.add(new Recorded(exchange.getRequestMethod(), page, params,
                new LinkedHashMap<>(exchange.getRequestHeaders()), body));

        Answer answer = answers.get(key(page, params.get("Act")));
        if (answer == null) answer = answers.get(key(page, "*"));
        if (answer == null) answer = new Answer(200, ERROR_BODY);
        byte[] out = answer.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer.status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Text parts become params; a file part is kept as its file name. */
    private static void parseMultipart(String body, Map<String, String> into) {
        Pattern part = Pattern.compile(
                "Content-Disposition: form-data; name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?[^\\r\\n]*\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n(.*?)\\r\\n--",
                Pattern.DOTALL);
        Matcher m = part.matcher(body);
        while (m.find()) {
            into.put(m.group(1), m.group(2) != null ? m.group(2) : m.group(3));
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubApiServer server = new StubApiServer().start(port);
        if (args.length > 1) server.answers(Files.readAllLines(Paths.get(args[1]), StandardCharsets.UTF_8));
        System.out.println("Stand-in API server: " + server.hostUrl());
    }
}
