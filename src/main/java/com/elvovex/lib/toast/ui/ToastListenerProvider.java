/*
 * Builds providers for ToastListener; getRoot returns ToastListener.CACHE, the key under which
 * ToastListener looks up its provider.
 */
package com.elvovex.lib.toast.ui;

import com.elvovex.lib.skin.KeypadProvider;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;

public class ToastListenerProvider implements KeypadProvider {

	/**
	 * Each call returns a new provider, whatever parser is passed.
	 */
	public static ToastListenerProvider create(ViewSpecParser parser) {
		return new ToastListenerProvider();
	}

	@Override
	public final TextMetrics getRoot() {
		return ToastListener.CACHE;
	}

}
