// Stand-in for the app's sticker web host (www.stickerhost.example), which can't be reached here:
// a static file server that answers each request with the file at its path under a folder
// (stubs/host/www). The app reaches it as its HTTP proxy (http.proxyHost=127.0.0.1,
// http.proxyPort=the port), so the links in Constants stay as they are.
// Start: java stubs/host/stickerhost/StickerHost.java [port]  (from the project folder; 8080)
package stickerhost;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class StickerHost {

    /** Serves root on 127.0.0.1 at port, or at a free port when port is 0. */
    public static HttpServer start(int port, Path root) throws IOException {
        Path top = root.toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Path file = top.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            if (file.startsWith(top) && Files.isRegularFile(file)) {
                byte[] body = Files.readAllBytes(file);
                exchange.getResponseHeaders().set("Content-Type",
                        file.toString().endsWith(".json") ? "application/json" : "image/png");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, Paths.get("stubs/host/www"));
        System.out.println("Sticker host stand-in on 127.0.0.1:" + server.getAddress().getPort());
    }
}
