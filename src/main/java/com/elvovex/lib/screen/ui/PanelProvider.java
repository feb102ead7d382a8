/*
 * Returns Panel.CACHE, the key under which Panel looks up this provider.
 */
package com.elvovex.lib.screen.ui;

import com.elvovex.lib.skin.KeypadProvider;
import com.elvovex.lib.skin.TextMetrics;

public class PanelProvider implements KeypadProvider {

	@Override
	public final TextMetrics getRoot() {
		return Panel.CACHE;
	}

}
