/*
 * Returns Screen.CACHE, the key under which Screen looks up this provider.
 */
package com.elvovex.lib.screen.ui;

import com.elvovex.lib.skin.KeypadProvider;
import com.elvovex.lib.skin.TextMetrics;

public class ScreenProvider implements KeypadProvider {

	@Override
	public final TextMetrics getRoot() {
		return Screen.CACHE;
	}

}
