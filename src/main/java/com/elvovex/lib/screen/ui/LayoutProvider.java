/*
 * Returns Layout.CACHE, the key under which Layout looks up this provider.
 */
package com.elvovex.lib.screen.ui;

import com.elvovex.lib.skin.KeypadProvider;
import com.elvovex.lib.skin.TextMetrics;

public class LayoutProvider implements KeypadProvider {

	@Override
	public final TextMetrics getRoot() {
		return Layout.CACHE;
	}

}
