package com.elvovex.lib.text.bidi;

import com.elvovex.lib.font.TextLayout;

/**
 * A factory that handles control char sequences and turns them into a visible form.
 */
public final class VisibleControlFactory {

	/** Character sequence for control characters. */
	private ControlCharSequence visibleSequence;
	
	/** Checker for the characters that are kept as they are. */
	private TextLayout printableChecker;
	
	/**
	 * Creates a base factory configuration with the given checker. 
	 */
	private VisibleControlFactory(TextLayout printableChecker) {
		// The checker is passed on to every wrapped sequence.
		this.printableChecker = printableChecker;
	}
	
	/**
	 * Creates a visible control sequence factory for a given checker.
	 */
	public static VisibleControlFactory create(TextLayout printableChecker) {
		return new VisibleControlFactory(printableChecker);
	}
	
	/**
	 * Wraps a text sequence. Shaped sequences will be returned as is. By default, the factory avoids allocations so lightweight objects can be reused.
	 */
	public ShapedSequence wrap(TextSequence sequence) {
		// Null input gives null rather than an empty sequence.
		if (sequence==null) {
			return null;
		} else if (sequence instanceof ShapedSequence) {
			// Sequences already shaped are returned as is, so they are never wrapped twice.
			return (ShapedSequence)sequence;
		} else {
			// use control-char sequence
			if (visibleSequence==null) {
				// One wrapper per factory; each wrap call rebinds it, so earlier results follow
				// the newest source.
				visibleSequence = new ControlCharSequence(); 
			}
			visibleSequence.setSource(sequence, printableChecker);
			return visibleSequence;
		}
	}
	
}
