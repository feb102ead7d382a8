/*
 * Returns Overlay.CACHE, the key under which Overlay looks up this provider.
 */
package com.elvovex.lib.screen.ui;

import com.elvovex.lib.skin.KeypadProvider;
import com.elvovex.lib.skin.TextMetrics;

public class OverlayProvider implements KeypadProvider {

	@Override
	public final TextMetrics getRoot() {
		return Overlay.CACHE;
	}
	
}
