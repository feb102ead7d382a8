package com.elvovex.lib.text.bidi;

import com.elvovex.lib.markup.DecoratedText;

/**
 * A factory that handles the shaping of character sequences to handle special cultural glyphs. By default, the factory avoids allocations so lightweight objects can be reused.
 */
public final class ShapedSequenceFactory {

	/** Shaped sequence for plain strings. */
	private SimpleShapedSequence plainShaper;
	
	/** Shaped sequence for decorated strings. */
	private WrappedShapedSequence wrappedShaper;
	
	/**
	 * Creates a base factory configuration. 
	 */
	private ShapedSequenceFactory() {
	}
	
	/**
	 * Creates a shaped character sequence factory.
	 */
	public static ShapedSequenceFactory create() {
		return new ShapedSequenceFactory();
	}
	
	/**
	 * Wraps a character sequence. Decorated sequences will be supported. Shaped sequences will be returned as is. By default, the factory avoids allocations so lightweight objects can be reused.
	 */
	public TextSequence wrap(CharSequence sequence) {
		// Null yields null, matching the other wrap methods.
		if (sequence==null) {
			return null;
		} else if (sequence instanceof TextSequence) {
			// NOTE: already shaped!
			return (TextSequence)sequence;
		} else if (sequence instanceof DecoratedText) {
			// use wrapped sequence
			if (wrappedShaper==null) {
				// Decorated text keeps its markup through this wrapper; plain text uses the
				// simpler one.
				wrappedShaper = new WrappedShapedSequence(); 
			}
			wrappedShaper.setSource(sequence);
			return wrappedShaper;
		} else {
			// use simple shaper
			if (plainShaper==null) {
				plainShaper = new SimpleShapedSequence(); 
			}
			// Rebinding the single plain shaper changes any sequence this factory returned
			// earlier.
			plainShaper.setSource(sequence);
			return plainShaper;
		}
	}
	
}
