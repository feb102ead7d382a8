/*
 * Lookup that resolves nothing, so every id counts as unresolvable.
 */
package com.elvovex.lib.text.doc;

import com.elvovex.lib.ui.media.Picture;

final class NullLookup extends Lookup {

	@Override
	public Picture resolve(String id) {
		return null;
	}


}
