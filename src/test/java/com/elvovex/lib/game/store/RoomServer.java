package com.elvovex.lib.game.store;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.app.animation.cart.CartManager;
import com.elvovex.lib.boot.app.animation.cart.ExtendedCart;
import com.elvovex.lib.boot.config.Configuration;
import com.elvovex.lib.boot.config.Environment;
import com.elvovex.lib.boot.config.Platform;
import com.elvovex.lib.boot.handle.ByteListener;
import com.elvovex.lib.boot.plaf.impl.ClockPlatform;
import com.elvovex.lib.boot.plaf.impl.base.HttpRequestBase;
import com.elvovex.lib.boot.schedule.Timed;
import com.elvovex.lib.codec.stream.BlockBuffer;
import com.elvovex.lib.codec.stream.DataWriter;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

import gameserver.Call;
import gameserver.GameServer;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Test stand-in for the game's server at the transport boundary: the platform's carts (the HTTP requests the
 * clients write their orders to) hand each order to the server stand-in (stubs/gameserver) where it serves the
 * order's path (the accounts and their log-in), else to a service written by the test, which reads it with the
 * library's own decoder and writes the reply with its own writer. Replies come back at once, on the calling
 * thread, which also counts as the render thread.
 */
public final class RoomServer extends ClockPlatform {

	/** The server side of one service: reads the order (after its opcode) and writes the reply's fields. */
	public interface Service {
		void answer(String url, int opcode, SerialDecoder order, Writer reply) throws TaskException;
	}

	private final Service service;
	/** The server stand-in, made once this platform is installed; tests give it the accounts they log in with. */
	public GameServer standIn;
	/** "url#opcode" of every order received, in order. */
	public final List<String> orders = new ArrayList<>();

	private RoomServer(Service service) {
		this.service = service;
		// a release build: no debug output
		setInfo(new Configuration(null, null, false, "game", "game", null, "http://127.0.0.1:1", null, null));
	}

	public static RoomServer install(Service service) {
		RoomServer server = new RoomServer(service);
		Services.setPlatform(server);
		server.standIn = GameServer.local();
		return server;
	}

	@Override
	public CartManager getResource(String url) {
		return new Request(url);
	}

	@Override
	public com.elvovex.lib.boot.log.Logger getLogger() {
		return com.elvovex.lib.boot.log.Logger.NO_OP;
	}

	/** A phone's environment: the game runs on Android; nothing else of it is asked here. */
	@Override
	public Environment getEnvironment() {
		return (Environment) Proxy.newProxyInstance(Environment.class.getClassLoader(), new Class<?>[] { Environment.class },
				(proxy, method, args) -> method.getName().equals("getPlatform") ? Platform.MOBILE_ANDROID : method.getReturnType() == boolean.class ? Boolean.FALSE : null);
	}

	@Override
	public boolean isRenderThread() {
		return true;
	}

	@Override
	public void schedule(Timed timed) {
		timed.remaining(0);
	}

	byte[] answer(String url, byte[] order) {
		try {
			String path = URI.create(url).getPath();
			Call call = Call.read(path, order, standIn.getState());
			orders.add(url + "#" + call.command);
			byte[] served = standIn.answer(path, order);
			if (served != null) {
				return served;
			}
			BlockBuffer buffer = new BlockBuffer();
			Writer reply = new Writer(new DataWriter(buffer));
			reply.writeInt(1);
			service.answer(url, call.command, call.in, reply);
			reply.writeMarker();
			return buffer.toByteArray();
		} catch (TaskException e) {
			throw new AssertionError(e);
		}
	}

	final class Request extends HttpRequestBase {
		Request(String url) {
			super(url);
		}

		@Override
		protected HttpRequestBase createRequest(String url) {
			return new Request(url);
		}

		@Override
		protected ExtendedCart openWith(int bufferSize, boolean range, long rangeStart, long rangeEnd) {
			return new Cart(getPath2());
		}
	}

	/** One order: buffers what the client writes and answers when the client listens for the reply. */
	final class Cart implements ExtendedCart {
		final String url;
		final ByteArrayOutputStream written = new ByteArrayOutputStream();

		Cart(String url) {
			this.url = url;
		}

		@Override
		public void setListener(ByteListener listener) {
			listener.onData(answer(url, written.toByteArray()));
			listener.onEnd();
		}

		@Override
		public void write4(byte value) {
			written.write(value);
		}

		@Override
		public void write3(byte[] bytes) {
			written.write(bytes, 0, bytes.length);
		}

		@Override
		public void write2(byte[] bytes, int offset, int limit) {
			written.write(bytes, offset, limit);
		}

		@Override
		public void close() {
		}

		@Override
		public void close2() {
		}

		@Override
		public void fill() {
		}

		private TaskException streamOnly() {
			return new TaskException("Not supported. Use processor.");
		}

		@Override
		public byte readByte() throws TaskException {
			throw streamOnly();
		}

		@Override
		public byte[] readBytes(int limit) throws TaskException {
			throw streamOnly();
		}

		@Override
		public void read(byte[] buffer) throws TaskException {
			throw streamOnly();
		}

		@Override
		public void read(byte[] buffer, int offset, int limit) throws TaskException {
			throw streamOnly();
		}

		@Override
		public int available() throws TaskException {
			throw streamOnly();
		}

		@Override
		public void skip2(int limit) throws TaskException {
			throw streamOnly();
		}

		@Override
		public byte byteAt(int index) throws TaskException {
			throw streamOnly();
		}
	}
}
