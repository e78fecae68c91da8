// Stand-in for the app-wall server (appwall.example). It serves the app list from apps.tsv (one
// app a line: name, icon address, store address, separated by tabs), the icons beside it, and
// counts the names posted to ExitAppWallClicks.php, printing each count.
// Run from the project's root, as root for port 80: java stubs/appwall/AppWallServer.java
package appwall;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppWallServer {

    public final Map<String, Integer> clicks = new ConcurrentHashMap<>();
    private final File dir;
    private final HttpServer server;

    public AppWallServer(File dir, int port) throws IOException {
        this.dir = dir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        new AppWallServer(new File(args.length > 0 ? args[0] : "stubs/appwall"), 80);
        System.out.println("app-wall stand-in serving on 127.0.0.1:80");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String name = new File(exchange.getRequestURI().getPath()).getName();
        if (name.equals("ExitAppWallClicks.php")) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                if (pair.startsWith("name=")) {
                    String app = URLDecoder.decode(pair.substring(5), StandardCharsets.UTF_8);
                    System.out.println("clicks on " + app + ": " + clicks.merge(app, 1, Integer::sum));
                }
            }
            reply(exchange, 200, new byte[0]);
            return;
        }
        File file = new File(dir, name.equals("AppWallList.php") ? "apps.tsv" : name);
        if (file.isFile()) {
            reply(exchange, 200, Files.readAllBytes(file.toPath()));
        } else {
            reply(exchange, 404, new byte[0]);
        }
    }

    private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public void stop() {
        server.stop(0);
    }
}
