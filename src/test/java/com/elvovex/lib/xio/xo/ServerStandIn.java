package com.elvovex.lib.xio.xo;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.app.animation.cart.ExtendedCart;
import com.elvovex.lib.boot.handle.ByteListener;
import com.elvovex.lib.boot.plaf.impl.AtOncePlatform;
import com.elvovex.lib.boot.plaf.impl.base.HttpRequestBase;
import com.elvovex.lib.codec.stream.AdapterSink;
import com.elvovex.lib.codec.stream.DataWriter;
import com.elvovex.lib.codec.stream.Writer;

import java.io.ByteArrayOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.Consumer;

/**
 * Test stand-in for the game's server, at the transport boundary: as the platform it hands the client an in-memory
 * HTTP request for each URL; each request's bytes are kept and answered with the next queued reply (none queued:
 * the request fails as an unreachable server would). It also runs posted tasks at once, on the calling thread.
 */
public final class ServerStandIn extends AtOncePlatform {

	/** The URL and body of each request sent, in order. */
	public final List<String> urls = new ArrayList<>();
	public final List<byte[]> requests = new ArrayList<>();
	private final Deque<byte[]> replies = new ArrayDeque<>();

	/** A release build (not debug). */
	private ServerStandIn() {
		setInfo(new com.elvovex.lib.boot.config.Configuration(null, null, false, "test", "test", null, "http://localhost", null, null));
	}

	public static ServerStandIn install() {
		ServerStandIn server = new ServerStandIn();
		Services.setPlatform(server);
		return server;
	}

	/** Queues a reply: one compound holding what the body writes, as the client's reply callbacks read it. */
	public void reply(Consumer<Writer> body) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		Writer out = new Writer(new DataWriter(new AdapterSink(new com.elvovex.lib.boot.handle.ByteWriter() {
			public void write4(byte value) { bytes.write(value); }
			public void write3(byte[] b) { bytes.write(b, 0, b.length); }
			public void write2(byte[] b, int offset, int length) { bytes.write(b, offset, length); }
			public void close() { }
			public void close2() { }
		})));
		out.writeInt(1);
		body.accept(out);
		out.writeMarker();
		replies.add(bytes.toByteArray());
	}

	@Override
	public com.elvovex.lib.boot.app.animation.cart.CartManager getResource(String url) {
		return new Request(url);
	}

	@Override
	public com.elvovex.lib.boot.log.Logger getLogger() {
		return com.elvovex.lib.boot.log.Logger.NO_OP;
	}

	/** An Android device. */
	@Override
	public com.elvovex.lib.boot.config.Environment getEnvironment() {
		return (com.elvovex.lib.boot.config.Environment) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { com.elvovex.lib.boot.config.Environment.class },
				(proxy, method, args) -> method.getName().equals("getPlatform") ? com.elvovex.lib.boot.config.Platform.MOBILE_ANDROID : null);
	}

	@Override
	public boolean isRenderThread() {
		return true;
	}

	private final class Request extends HttpRequestBase {
		Request(String url) {
			super(url);
		}

		@Override
		protected ExtendedCart openWith(int bufferSize, boolean range, long rangeStart, long rangeEnd) {
			return new Exchange(getPath2());
		}

		@Override
		protected HttpRequestBase createRequest(String url) {
			return new Request(url);
		}
	}

	/** One request and its reply: the body is buffered until the client listens for the reply. */
	private final class Exchange implements ExtendedCart {
		final String url;
		final ByteArrayOutputStream body = new ByteArrayOutputStream();

		Exchange(String url) {
			this.url = url;
		}

		public void write4(byte value) { body.write(value); }
		public void write3(byte[] b) { body.write(b, 0, b.length); }
		public void write2(byte[] b, int offset, int length) { body.write(b, offset, length); }
		public void close() { }
		public void close2() { }
		public void fill() { }

		public void setListener(ByteListener listener) {
			urls.add(url);
			requests.add(body.toByteArray());
			byte[] reply = replies.poll();
			if (reply == null) {
				listener.onError(new TaskException("No server at " + url + "."));
			} else {
				listener.onData(reply);
				listener.onEnd();
			}
		}

		public byte readByte() { throw new UnsupportedOperationException(); }
		public byte[] readBytes(int limit) { throw new UnsupportedOperationException(); }
		public void read(byte[] buffer) { throw new UnsupportedOperationException(); }
		public void read(byte[] buffer, int offset, int limit) { throw new UnsupportedOperationException(); }
		public int available() { throw new UnsupportedOperationException(); }
		public void skip2(int limit) { throw new UnsupportedOperationException(); }
		public byte byteAt(int index) { throw new UnsupportedOperationException(); }
	}
}
