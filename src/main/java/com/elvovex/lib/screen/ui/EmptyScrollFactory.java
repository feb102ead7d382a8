/*
 * Returns EmptyScroll's shared static cache, the same object on each call.
 */
package com.elvovex.lib.screen.ui;

import com.elvovex.lib.skin.KeypadProvider;
import com.elvovex.lib.skin.TextMetrics;

public class EmptyScrollFactory implements KeypadProvider {

	@Override
	public final TextMetrics getRoot() {
		return EmptyScroll.cache;
	}
	
}
