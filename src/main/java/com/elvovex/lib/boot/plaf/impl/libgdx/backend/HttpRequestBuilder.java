/*
 * Specializes HttpRequestBase for libGDX: createRequest yields another instance of this class, and
 * openWith turns the built settings into a LibgdxHttpRequest that buffers the body and sends it
 * through libGDX networking.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx.backend;

import com.elvovex.lib.boot.app.animation.cart.ExtendedCart;
import com.elvovex.lib.boot.plaf.impl.base.HttpRequestBase;

public final class HttpRequestBuilder extends HttpRequestBase {
	
	public HttpRequestBuilder(String url) {
		super(url);
	}
	
	@Override
	protected HttpRequestBase createRequest(String url) {
		return new HttpRequestBuilder(url);
	}
	
	@Override
	protected ExtendedCart openWith(int bufferSize, boolean useTimeouts, long connectTimeout, long readTimeout) {
		return new LibgdxHttpRequest(this, bufferSize, useTimeouts, connectTimeout, readTimeout);
	}
	
}
