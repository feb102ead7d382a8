package com.elvovex.lib.boot.plaf.impl.base;

import com.elvovex.lib.boot.animation.Frame;
import com.elvovex.lib.boot.app.animation.cart.CartManager;
import com.elvovex.lib.boot.app.animation.cart.ExtendedCart;
import com.elvovex.lib.boot.handle.ByteInput;
import com.elvovex.lib.boot.handle.Item;
import com.elvovex.lib.properties.OrderedProperties;
import com.elvovex.lib.properties.PropertyMap;

/**
 * HTTP proxy to translate Cart calls to HTTP(S) URLs.
 * <p/>
 * Override the createRequest and openWith methods and fill with platform specifics.
 * <p/>
 * The default HTTP request method is "POST".
 */
public abstract class HttpRequestBase implements CartManager {
	
	private String method = "POST";
	private String contentType = "application/octet-stream";
	private long connectTimeout = 30000l;
	private long readTimeout = 30000l;
	private String url;
	private PropertyMap headers;
	
	@Override
	public Frame getFrame() {
		return getCart();
	}
	
	@Override
	public Frame getFrameAt(int bufferSize) {
		return open(bufferSize);
	}
	
	@Override
	public Frame getFrameBetween(long rangeStart, long rangeEnd) {
		return openRange(rangeStart, rangeEnd);
	}
	
	@Override
	public Item resolve(String name) {
		return child(name);
	}

	@Override
	public ByteInput openStream() {
		return getCart();
	}

	@Override
	public ByteInput openStreamAt(int bufferSize) {
		return open(bufferSize);
	}
	
	@Override
	public Item getContainer() {
		return getParent();
	}

	/**
	 * Constructor.
	 */
	protected HttpRequestBase(String url) {
		this.url = url;
	}
	
	@Override
	public String getPath2() {
		return url;
	}
	
	@Override
	public String getTitle() {
		return url;
	}
	
	@Override
	public String getName2() {
		String name;
		if (url.length() == 0) {
			name = "";
		} else if (url.charAt(url.length() - 1) == '/') {
			int pos = url.lastIndexOf('/', url.length() - 2);
			if (pos >= 0) {
				name = url.substring(pos + 1, url.length() - 1);	
			} else {
				name = url.substring(0, url.length() - 1);
			}
		} else {
			if (url.indexOf('/') >= 0) {
				name = url.substring(url.lastIndexOf('/') + 1);
			} else {
				name = url;
			}
		}
		return name;
	}
	
	/**
	 * Returns the HTTP method.
	 * Typical methods are POST, GET and HEAD (defaults to POST).
	 */
	public String getMethod() {
		return method;
	}
	
	/**
	 * HTTP header content type.
	 */
	public String getContentType() {
		return contentType;
	}
	
	/**
	 * Sets the HTTP method.
	 */
	@Override
	public void setToken(String token) {
		// setToken stores the HTTP method, replacing the default "POST".
		this.method = token;
	}
	
	/**
	 * Adds an HTTP header with the given name and value.
	 */
	@Override
	public void setTokens(String name, String value) {
		if (headers == null) {
			// Headers are created on first add, so getHeaders returns null until then; a repeated
			// name goes through put on the same map.
			headers = new OrderedProperties(8);
		}
		headers.put(name, value);
	}
	
	/**
	 * Returns the HTTP headers added (null if none).
	 */
	public PropertyMap getHeaders() {
		return headers;
	}
	
	/**
	 * Returns the connection timeout value in milliseconds (defaults to 30000).
	 */
	public long getConnectTimeout() {
		return connectTimeout;
	}
	
	/**
	 * Returns the read timeout value in milliseconds (defaults to 30000). 
	 */
	public long getReadTimeout() {
		return readTimeout;
	}
	
	/**
	 * Sets the read timeout value in milliseconds (defaults to 30000).
	 */
	@Override
	public void setTimeout(long timeout) {
		// Only the read timeout changes; the connect timeout stays at 30000 ms.
		this.readTimeout = timeout;
	}

	/**
	 * Returns a remapped request to the parent folder in the path. Returns this if the url
	 * is a folder or only the protocol.
	 */
	public HttpRequestBase getParent() {
		if (!("http://".equalsIgnoreCase(url) || "https://".equalsIgnoreCase(url)) && url.charAt(url.length() - 1) != '/') {
			return createRequest(url.substring(0, url.lastIndexOf('/') + 1));
		} else {
			return this;
		}
	}
	
	/**
	 * Creates a new request by appending it to this one.
	 */
	public HttpRequestBase child(String name) {
		// Plain concatenation: this URL must end in "/" for name to become a path segment.
		return createRequest(url + name);
	}
	
	/**
	 * Returns a cart with a default buffer size.
	 */
	@Override
	public final ExtendedCart getCart() {
		return open(8192);
	}
	
	/**
	 * Returns a range cart with a default buffer size. The stream starts at rangeStart.
	 */
	public final ExtendedCart openRange(long rangeStart, long rangeEnd) {
		// Range carts use the same 8192-byte buffer as getCart.
		return openWith(8192, true, rangeStart, rangeEnd);
	}

	/**
	 * Returns a cart with the given buffer size.
	 */
	public final ExtendedCart open(int bufferSize) {
		// Range values are 0 and ignored because range is false.
		return openWith(bufferSize, false, 0, 0);
	}
	
	/**
	 * Creates a new request by creating it from this one. If range is true, the stream starts at rangeStart.
	 */
	protected abstract ExtendedCart openWith(int bufferSize, boolean range, long rangeStart, long rangeEnd);
	
	/**
	 * Creates a new request by recreating it from the given specifics.
	 */
	protected abstract HttpRequestBase createRequest(String url);
	
	/**
	 * Returns this in url-notation.
	 */
	@Override
	public String toString() {
		return getPath2();
	}

}
