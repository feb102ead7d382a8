/*
 * Lookup that resolves no icons and discards every link; being untinted, it also leaves link text
 * without extra color or underline.
 */
package com.elvovex.lib.markup;

import com.elvovex.lib.ui.media.Picture;

final class NullLookup extends BaseLookup {

	@Override
	public Picture findIcon(String iconId) {
		return null;
	}

	@Override
	public boolean isTinted() {
		return false;
	}
	
	@Override
	public int tintColor() {
		return 0;
	}
	
	@Override
	public void addLink(String linkId, boolean tint, int tintColor, int offset, int size) {
		// empty
	}
	
}
