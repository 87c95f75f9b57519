// Stand-in for the app's update server, which can't be had here. It serves
// andorid_nos_update/nos_update_user_hit on this machine: a hit must carry p_api, d, d_id and
// v_code, is recorded, and is answered with a JSON object built from them; a hit without them gets
// 400. Start it with: java stubs/updateserver/UpdateServer.java [port], 8089 by default, where the
// app's host_name string points.
package updateserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class UpdateServer {
    private static final String[] PARAMETERS = {"p_api", "d", "d_id", "v_code"};

    /** The hits received, each the parameters that it carried. */
    public final List<Map<String, String>> hits = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public UpdateServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/andorid_nos_update/nos_update_user_hit", exchange -> {
            Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
            int status = 200;
            String body;
            if (query.keySet().containsAll(List.of(PARAMETERS))) {
                hits.add(query);
                System.out.println("update hit: " + query);
                body = "{\"accepted\":true,\"device\":\"" + query.get("d") + "\",\"build_id\":\"" + query.get("d_id")
                        + "\",\"v_code\":\"" + query.get("v_code") + "\",\"hits\":" + hits.size() + "}";
            } else {
                status = 400;
                body = "{\"accepted\":false,\"error\":\"p_api, d, d_id and v_code are needed\"}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private static Map<String, String> parse(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        new UpdateServer(port);
        System.out.println("update server stand-in on http://localhost:" + port + "/");
    }
}
