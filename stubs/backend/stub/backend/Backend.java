// Stand-in for the app's server (the real one cannot be had). A small HTTP server on 127.0.0.1
// that the app reaches through the JVM's proxy properties (http.proxyHost / http.proxyPort).
// It answers by path whatever host the request line names; records live in Store.
package stub.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Backend {

    /** One endpoint. Handlers run one at a time (under the store's lock). */
    public interface Route {
        Reply handle(Req req) throws Exception;
    }

    /** What goes back on the wire. */
    public static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(int status, JSONObject o) {
            String text = JSON.toJSONString(o, SerializerFeature.DisableCircularReferenceDetect);
            return new Reply(status, "application/json;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
        }

        static Reply json(JSONObject o) {
            return json(200, o);
        }
    }

    private final Store store;
    private String previousPort;
    private final HttpServer server;
    private final ExecutorService pool;
    private final Map<String, Route> routes = new HashMap<>();
    private final Route files;

    private Backend(Store store) throws IOException {
        this.store = store;
        new AccountApi(store).register(routes);
        new HomeApi(store).register(routes);
        new MessageApi(store).register(routes);
        new ContactApi(store).register(routes);
        new CrossingAlarmApi(store).register(routes);
        new MonitorApi(store).register(routes);
        new ResourceApi(store).register(routes);
        new SignInApi(store).register(routes);
        new SlmhApi(store).register(routes);
        new PublishApi(store).register(routes);
        new ComplaintApi(store).register(routes);
        new ReviewApi(store).register(routes);
        new EnvironmentApi(store).register(routes);
        new TaskApi(store).register(routes);
        new PatrolApi(store).register(routes);
        new PoliceApi(store).register(routes);
        new PatrolManagerApi(store).register(routes);
        FileApi fileApi = new FileApi(store);
        fileApi.register(routes);
        files = fileApi::serve;

        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
    }

    /** Loads stubs/seed.json, binds a free port on 127.0.0.1, starts, and points the JVM's HTTP proxy at it. */
    public static Backend start() {
        return start(Store.loadSeed());
    }

    public static Backend start(Store store) {
        try {
            Backend b = new Backend(store);
            b.server.start();
            b.previousPort = System.getProperty("http.proxyPort");
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(b.port()));
            return b;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    /** How many requests reached the server since it started. */
    public int requestCount() {
        return requests.get();
    }

    public void stop() {
        // Back to the port the JVM was started with (the build points it at a closed local port).
        if (previousPort == null) {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        } else {
            System.setProperty("http.proxyPort", previousPort);
        }
        server.stop(0);
        pool.shutdownNow();
    }

    // ---- routing ----

    /** "/api/rest/x" and "/rest/x" → "rest/x"; "/webux/eePush/x" → "eePush/x"; "/upload" → "upload". */
    static String routePath(String path) {
        String p = path == null ? "" : path;
        if (p.equals("/api") || p.startsWith("/api/")) p = p.substring(4);
        if (p.equals("/webux") || p.startsWith("/webux/")) p = p.substring(6);
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    private final java.util.concurrent.atomic.AtomicInteger requests = new java.util.concurrent.atomic.AtomicInteger();

    private void handle(HttpExchange ex) throws IOException {
        requests.incrementAndGet();
        Reply reply;
        try {
            String path = routePath(ex.getRequestURI().getPath());
            Req req = Req.read(ex, path);
            Route route = routes.get(path);
            if (route == null && path.startsWith("uploadfile/")) route = files;
            if (route == null) {
                reply = Reply.json(404, fail("no such path"));
            } else {
                synchronized (store) {
                    reply = route.handle(req);
                }
            }
            if (Boolean.getBoolean("stub.backend.log")) {
                System.err.println("[backend] " + ex.getRequestMethod() + " " + path + " " + req.params + " -> " + reply.status);
            }
        } catch (Exception e) {
            reply = Reply.json(500, fail("server error: " + e));
        }
        try {
            ex.getResponseHeaders().set("Content-Type", reply.type);
            ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            if (reply.body.length > 0) {
                OutputStream out = ex.getResponseBody();
                out.write(reply.body);
            }
        } finally {
            ex.close();
        }
    }

    // ---- envelopes (endpoints.md §0) ----

    static JSONObject ok() {
        JSONObject o = new JSONObject(true);
        o.put("code", 0);
        o.put("message", "success");
        o.put("responseTime", System.currentTimeMillis());
        return o;
    }

    static Reply data(Object data) {
        return Reply.json(ok().fluentPut("data", data));
    }

    static Reply datas(List<?> datas) {
        return Reply.json(ok().fluentPut("datas", datas));
    }

    static JSONObject fail(String message) {
        JSONObject o = new JSONObject(true);
        o.put("code", 1);
        o.put("message", message);
        return o;
    }

    static Reply failure(String message) {
        return Reply.json(fail(message));
    }

    /** Cuts one page (currPage from 1) out of rows and records it in env.page. */
    static JSONArray page(JSONObject env, List<?> rows, int currPage, int pageSize) {
        int size = pageSize > 0 ? pageSize : Math.max(rows.size(), 1);
        int curr = Math.max(currPage, 1);
        int totalPage = (rows.size() + size - 1) / size;
        JSONArray slice = new JSONArray();
        for (int i = (curr - 1) * size; i < rows.size() && i < curr * size; i++) slice.add(rows.get(i));
        JSONObject page = new JSONObject(true);
        page.put("total", String.valueOf(rows.size()));
        page.put("currPage", curr);
        page.put("totalPage", totalPage);
        env.put("page", page);
        return slice;
    }

    /** The server's clock as the app reads times: yyyy-MM-dd HH:mm:ss. */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return now().substring(0, 10);
    }

    /** Null-safe string for JSON fields the app reads as text. */
    static String s(String v) {
        return v == null ? "" : v;
    }
}
