package com.elvovex.lib.text.bidi;

import com.elvovex.lib.markup.CharAttributes;

/**
 * A wrapped plain character sequence to represent it as shaped characters (without markup). The shaped character sequence can be reused. Used by creator only!
 */
public final class SimpleShapedSequence extends ShapedCharSequence {
	/**
	 * Plain text carries no markup, so every index has null attributes.
	 */
	@Override public CharAttributes attributesAt(int index) { return null; }
}
