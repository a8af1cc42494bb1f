// Stand-in for the app's API server and ad server, which can't be had here: one HTTP server on
// 127.0.0.1 that serves the files under stubs/run/data by path (a path's .json file, or the file
// itself), answers the ad reports with "ok", and logs each request.
package start;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class StandInServer {

    public static HttpServer start(int port, final Path data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body;
            int status = 200;
            if (path.equals("/ad/load") || path.equals("/ad/action")) {
                System.out.println("[server] report " + path + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                body = "ok".getBytes(StandardCharsets.UTF_8);
            } else {
                Path file = data.resolve(path.substring(1) + ".json");
                if (!Files.isRegularFile(file)) {
                    file = data.resolve(path.substring(1));
                }
                if (Files.isRegularFile(file)) {
                    body = Files.readAllBytes(file);
                } else {
                    status = 404;
                    body = "not found".getBytes(StandardCharsets.UTF_8);
                }
            }
            System.out.println("[server] " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
