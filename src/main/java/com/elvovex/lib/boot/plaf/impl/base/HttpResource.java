package com.elvovex.lib.boot.plaf.impl.base;

import com.elvovex.lib.boot.app.animation.cart.ExtendedCart;

/**
 * An HTTP(S) request for data.
 */
public final class HttpResource extends HttpRequestBase {
	
	private boolean synchronous;
	
	/**
	 * Creates a new HttpResource for given URL.
	 * @param url the resource URL.
	 * @param synchronous allows to signal if running synchronous should be used.
	 */
	public HttpResource(String url, boolean synchronous) {
		// Sends only the URL to the base class; the synchronous flag is kept here.
		super(url);
		this.synchronous = synchronous;
	}
	
	@Override
	protected HttpRequestBase createRequest(String url) {
		return new HttpResource(url, synchronous);
	}

	@Override
	protected ExtendedCart openWith(int bufferSize, boolean overrideTimeouts, long connectTimeout, long readTimeout) {
		// Each open returns a new single-use input that both sends and receives for this request.
		return new HttpInput(this, bufferSize, overrideTimeouts, connectTimeout, readTimeout, synchronous);
	}

}
