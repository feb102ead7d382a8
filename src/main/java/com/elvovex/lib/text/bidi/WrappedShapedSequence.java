package com.elvovex.lib.text.bidi;

import com.elvovex.lib.markup.CharAttributes;
import com.elvovex.lib.markup.DecoratedText;

/**
 * A wrapped decorated character sequence to represent it as shaped characters (with markup). The shaped character sequence can be reused. Used by creator only!
 */
public final class WrappedShapedSequence extends ShapedCharSequence {

	/**
	 * The source is always cast to decorated text, so it must be decorated text when set.
	 */
	@Override protected CharSequence getSource() {
		return getSourceSequence();
	}

	protected DecoratedText getSourceSequence() {
		// Throws ClassCastException if the source is not decorated text.
		return (DecoratedText)super.getSource();
	}
	
	@Override
	public CharAttributes attributesAt(int index) {
		return getSourceSequence().attributesAt(index);
	}
	
}
