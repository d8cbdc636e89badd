// Stand-in for the SDK's servers (account, orders, statistics, payment pages): a small HTTP server
// on 127.0.0.1 at a free port. start() also installs, once per JVM, a URL stream handler that
// sends the code's fixed https URLs to it.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class StandInServer {

	private static final String PORT = "standin.port";
	/** Every request line the server has answered, in order. */
	public static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
	private static final AtomicInteger orders = new AtomicInteger();

	public static synchronized void start() throws IOException {
		if (System.getProperty(PORT) != null) {
			return;
		}
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", StandInServer::answer);
		server.start();
		System.setProperty(PORT, String.valueOf(server.getAddress().getPort()));
		URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
			@Override
			protected URLConnection openConnection(URL url) throws IOException {
				// The https URL's host and port are dropped; only its path and query reach the
				// local server, over plain http.
				return new URL("http", "127.0.0.1", Integer.getInteger(PORT), url.getFile()).openConnection();
			}
		});
	}

	private static void answer(HttpExchange exchange) throws IOException {
		String query = exchange.getRequestURI().getRawQuery();
		String path = exchange.getRequestURI().getPath();
		requests.add(path + "?" + query);
		Map<String, String> params = new HashMap<String, String>();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			String[] kv = pair.split("=", 2);
			params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
		}
		String ct = params.getOrDefault("ct", "");
		int status = 200;
		String body;
		if (path.equals("/user/me.json")) {
			String token = params.getOrDefault("access_token", "");
			status = token.isEmpty() ? 401 : 200;
			body = token.isEmpty() ? "{\"error\":\"invalid access_token\"}"
					: "{\"id\":\"" + Integer.toHexString(token.hashCode()) + "\",\"name\":\"user_" + token + "\"}";
		} else if (ct.equals("pay_360")) {
			boolean complete = !params.getOrDefault("amount", "").isEmpty() && !params.getOrDefault("product_id", "").isEmpty();
			body = !complete ? "{\"code\":\"1\",\"msg\":\"amount and product_id are required\"}"
					: "{\"code\":\"0\",\"data\":{\"order_id\":\"" + orders.incrementAndGet()
							+ "\",\"notify_url\":\"https://pcgamesdk.example/?ct=notify\"}}";
		} else if (ct.equals("statics")) {
			System.out.println("statistics event: " + params);
			body = "{\"code\":\"0\"}";
		} else if (path.equals("/pay")) {
			// A page whose action is "2" leads to a second page with action "1".
			String action = params.getOrDefault("action", "1");
			body = "{\"action\":\"" + action + "\",\"secondurl\":\""
					+ (action.equals("2") ? "https://pcgamesdk.example/pay?action=1" : "") + "\"}";
		} else {
			status = 404;
			body = "{}";
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
