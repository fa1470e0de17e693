package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the VOD API server (api.vod.example), which can't be had here: on 127.0.0.1 it
 * answers the filter request (/api.php/iptv/vod/?ac=filter) with the JSON file it is given.
 */
public class VodApiStub {

    /** Starts the stand-in on a free port of 127.0.0.1; its address tells the port. */
    public static HttpServer start(Path filterFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api.php/iptv/vod/", exchange -> {
            boolean filter = "ac=filter".equals(exchange.getRequestURI().getQuery());
            byte[] body = filter ? Files.readAllBytes(filterFile) : new byte[0];
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(filter ? 200 : 404, body.length > 0 ? body.length : -1);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
