/*
 * Returns Sprite.CACHE, the key under which Sprite looks up this provider.
 */
package com.elvovex.lib.screen.ui;

import com.elvovex.lib.skin.KeypadProvider;
import com.elvovex.lib.skin.TextMetrics;

public class SpriteProvider implements KeypadProvider {

	@Override
	public final TextMetrics getRoot() {
		return Sprite.CACHE;
	}

}
