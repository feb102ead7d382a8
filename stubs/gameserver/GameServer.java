package gameserver;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.idol.animation.IdolDetail;
import com.elvovex.lib.server.setup.ServerDefaults;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import gameserver.idol.Idols;
import gameserver.room.Console;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;

/**
 * Stand-in for the game's server, which is not part of the project and is not rebuilt: a plain HTTP server (the
 * JDK's com.sun.net.httpserver) on the host and port the program reaches its server at (ServerDefaults: localhost,
 * the debug_host setting, and 8090). Each POST to /xio_&lt;manager&gt;/&lt;name&gt;/xo or .../io/&lt;variant&gt;
 * is one order in the project's framing; it goes to the service that serves its path (ServiceList), which decodes it
 * with the project's own serializers and answers from what clients sent before (State), kept in memory only.
 * Requests are answered one at a time, on the server's one thread.
 */
public final class GameServer {

	private final State state = new State();
	private final List<Service> services = ServiceList.all();
	private HttpServer http;
	/** Whether each order is printed, as the command-line start does. */
	boolean verbose;

	/**
	 * Starts the stand-in where the program looks for its server, with its room's boot service, and prints each order
	 * it answers.
	 */
	public static void main(String[] args) throws IOException {
		Services.setPlatform(new ServerPlatform());
		GameServer server = start(ServerDefaults.getHost(), ServerDefaults.getPort());
		server.verbose = true;
		// its room's boot service, where a boot session reaches the room's host
		HttpServer boot = HttpServer.create(new InetSocketAddress(ServerDefaults.getHost(), Console.BOOT_PORT), 0);
		boot.createContext("/", server::handle);
		boot.start();
		System.out.println("Game server stand-in on http://" + ServerDefaults.getHost() + ":" + server.getPort() + "/");
	}

	/**
	 * Starts a stand-in with empty state on the host and port (0: a free port). In the program's process, start it
	 * once the program's platform is installed: the project's classes read their clock from it when they load. It
	 * prints the key of each avatar set it holds ("Avatar set idol:#...").
	 */
	public static GameServer start(String host, int port) throws IOException {
		GameServer server = new GameServer();
		server.http = HttpServer.create(new InetSocketAddress(host, port), 0);
		server.http.createContext("/", server::handle);
		server.http.start();
		// what an admin types as the Avatar Generator product's prop
		for (IdolDetail set : Idols.of(server.state).details) {
			System.out.println("Avatar set " + set.getIdol().toKey());
		}
		return server;
	}

	/** A stand-in that is not listening: in-process transports hand it their orders through answer. */
	public static GameServer local() {
		return new GameServer();
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	/** What clients sent, shared by all services. */
	public State getState() {
		return state;
	}

	public void stop() {
		http.stop(0);
	}

	/**
	 * The reply frame to one order sent to the path; null when no service serves the path. A failed service answers
	 * with the error as the client reads it.
	 */
	public byte[] answer(String path, byte[] order) {
		for (Service service : services) {
			if (service.serves(path)) {
				Call call = null;
				try {
					call = Call.read(path, order, state);
					return Call.reply(service.answer(call));
				} catch (TaskException | RuntimeException e) {
					Console.of(state).failed();
					if (verbose || !(e instanceof TaskException)) {
						System.err.println("Game server stand-in: " + path + (call != null ? "#" + call.command : "") + ": " + e);
					}
					return Call.reply(e instanceof TaskException ? (TaskException) e : TaskException.wrap(e));
				} finally {
					if (call != null) {
						Console.of(state).log(path + "#" + call.command);
						if (verbose) {
							System.out.println(path + "#" + call.command);
						}
					}
				}
			}
		}
		return null;
	}

	private void handle(HttpExchange exchange) throws IOException {
		byte[] order;
		try (InputStream in = exchange.getRequestBody()) {
			order = in.readAllBytes();
		}
		byte[] reply = answer(exchange.getRequestURI().getPath(), order);
		exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
		if (reply == null) {
			System.err.println("Game server stand-in: no service for " + exchange.getRequestURI().getPath());
			exchange.sendResponseHeaders(404, -1);
		} else {
			exchange.sendResponseHeaders(200, reply.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(reply);
			}
		}
		exchange.close();
	}
}
