/*
 * Stand-in for the app's feed server, which can't be had here: it serves the files of a folder
 * (stubs/feedserver/data unless another is given) over HTTP on 127.0.0.1, at the addresses that
 * src/main/resources/com/weldavia/engagement/feeds.conf gives A10's feeds.
 * Start it from the project's folder with: java stubs/feedserver/FeedServer.java
 */
package feedserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class FeedServer {

	/* The port that feeds.conf names. */
	public static final int PORT = 8765;

	public static void main(String[] args) throws IOException {
		start(Paths.get(args.length > 0 ? args[0] : "stubs/feedserver/data"));
		System.out.println("Serving the feeds at http://127.0.0.1:" + PORT + "/");
	}

	public static HttpServer start(Path folder) throws IOException {
		final Path root = folder.toAbsolutePath().normalize();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
				byte[] body = file.startsWith(root) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
				exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
				if (body != null) {
					exchange.getResponseBody().write(body);
				}
				exchange.close();
			}
		});
		server.start();
		return server;
	}
}
