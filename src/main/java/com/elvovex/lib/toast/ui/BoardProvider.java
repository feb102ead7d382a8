/*
 * Builds providers for Board; getRoot returns Board.CACHE, the key under which Board looks up its
 * provider.
 */
package com.elvovex.lib.toast.ui;

import com.elvovex.lib.skin.KeypadProvider;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;

public class BoardProvider implements KeypadProvider {

	/**
	 * Each call returns a new provider, whatever parser is passed.
	 */
	public static BoardProvider create(ViewSpecParser parser) {
		return new BoardProvider();
	}

	@Override
	public final TextMetrics getRoot() {
		return Board.CACHE;
	}

}
