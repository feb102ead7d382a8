/*
 * Lookup base whose underline flag is always on; subclasses supply everything else.
 */
package com.elvovex.lib.markup;

public abstract class BaseLookup implements DecorationLookup {

	@Override
	public final boolean isUnderlined() {
		return true;
	}

}
