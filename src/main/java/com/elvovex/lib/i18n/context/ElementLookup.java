/*
 * Adapter handed to the markup parser during Element.parse. It resolves icon ids and records each
 * parsed link into the owning element's items.
 */
package com.elvovex.lib.i18n.context;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.text.doc.Lookup;
import com.elvovex.lib.markup.BaseLookup;

class ElementLookup extends BaseLookup {

	final Element owner;
	final Lookup lookup;
	
	ElementLookup(Element owner, Lookup lookup) {
		this.owner = owner;
		this.lookup = lookup;
	}
	
	@Override
	public Picture findIcon(String id) {
		Picture picture = null;
		// A bin: id carries encoded picture data after its four-character prefix, and a ref: id is
		// resolved by name through the optional lookup. Any other id, or a ref: id without a
		// lookup, is logged and yields null.
		if (id.startsWith("bin:")) {
			// parse from embedded base64
			picture = Lookup.parsePict(id.substring("ref:".length()));
		} else if (id.startsWith("ref:")) {
			// resolve via lookup
			if (lookup != null) {
				picture = lookup.resolve(id.substring("ref:".length()));
			} else {
				Log2.debug("Icon link not found in lookup: \"" + id + "\".");
			}
		} else {
			Log2.debug("Icon link not recognized: \"" + id + "\".");
		}
		return picture;
	}

	@Override
	public boolean isTinted() {
		// links are tinted by default
		return true;
	}

	@Override
	public int tintColor() {
		// default tint color of links
		return 0xFFFF0000;
	}

	@Override
	public void addLink(String address, boolean isTinted, int tintColor, int index, int length) {
		// owner will do the rest
		owner.items.add(Link.create(address, isTinted, tintColor, index, length));
	}
	
}
