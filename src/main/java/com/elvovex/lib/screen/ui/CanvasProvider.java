/*
 * Returns Canvas.CACHE, the key under which Canvas looks up this provider.
 */
package com.elvovex.lib.screen.ui;

import com.elvovex.lib.skin.KeypadProvider;
import com.elvovex.lib.skin.TextMetrics;

public class CanvasProvider implements KeypadProvider {

	@Override
	public final TextMetrics getRoot() {
		return Canvas.CACHE;
	}

}
