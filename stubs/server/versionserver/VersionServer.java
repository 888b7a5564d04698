/*
 * Stand-in for the app's version-check server, which can't be had here: it serves a version XML
 * over HTTP on this machine's loopback, at the port and path of the string version_check_url.
 * The start serves version.xml beside this file; tests serve their own text.
 */
package versionserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class VersionServer {
    /** The version file that the start serves, from the project's folder. */
    public static final Path VERSION_FILE = Paths.get("stubs/server/versionserver/version.xml");

    private VersionServer() {
    }

    /** Serves body at url's path and port on loopback until the returned server is stopped. */
    public static HttpServer start(String url, String body) throws IOException {
        URI uri = URI.create(url);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), uri.getPort()), 0);
        server.createContext(uri.getPath(), exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }
}
