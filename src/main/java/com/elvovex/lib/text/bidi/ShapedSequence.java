package com.elvovex.lib.text.bidi;

/**
 * A sequence of glyphs as shaped by cultural orthography. Also handles bidirectional scripts.
 */
public interface ShapedSequence extends TextSequence {
	
}
