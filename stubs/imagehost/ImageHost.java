/* A stand-in for the app's image host: serves stubs/images.example as a local HTTP proxy. */
package imagehost;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class ImageHost {

    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            // Via a proxy the request URI is absolute; its path names the file.
            Path file = Path.of("stubs/images.example", x.getRequestURI().getPath());
            if (Files.isRegularFile(file)) {
                byte[] body = Files.readAllBytes(file);
                x.getResponseHeaders().set("Content-Type", "image/png");
                x.sendResponseHeaders(200, body.length);
                x.getResponseBody().write(body);
            } else {
                x.sendResponseHeaders(404, -1);
            }
            x.close();
        });
        // Its thread (which runs the handler) inherits daemon from the starter: JVM exit is not held.
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }
}
