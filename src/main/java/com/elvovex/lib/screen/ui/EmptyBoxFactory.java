/*
 * Returns EmptyBox's shared static cache, the same object on every getRoot call.
 */
package com.elvovex.lib.screen.ui;

import com.elvovex.lib.skin.KeypadProvider;
import com.elvovex.lib.skin.TextMetrics;

public class EmptyBoxFactory implements KeypadProvider {

	@Override
	public final TextMetrics getRoot() {
		return EmptyBox.cache;
	}
	
}
