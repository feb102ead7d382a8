package com.elvovex.lib.text.bidi;

import com.elvovex.lib.charset.CharRanges;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.markup.CharAttributes;

/**
 * A text sequence that replaces control characters by a visible character.
 */
public final class ControlCharSequence implements ShapedSequence {
	
	/** Source text sequence (cached object that can be reused). */
	private TextSequence source;
	
	/** Checker for the characters that are kept as they are. */
	private TextLayout printableChecker;

	/**
	 * Creates a control character sequence. Used by creator only!
	 * @see VisibleControlFactory#wrap(TextSequence) 
	 */
	protected ControlCharSequence() {
	}

	/**
	 * Sets the source type text sequence. Notice that sequences returned should have a short timely lifetime only or no reference to this sequence at all. 
	 */
	public void setSource(TextSequence source, TextLayout printableChecker) {
		// The source is held, not copied; results stay valid only while the source does.
		this.source = source;
		this.printableChecker = printableChecker;
	}
	
	/**
	 * Returns the length of the sequence.
	 */
	@Override
	final public int length() {
		return source.length();
	}

	/**
	 * Returns the character at the given index.
	 */
	@Override
	final public char charAt(int index) {
		// Each call re-reads the source, so changes to the source show up immediately.
		char cc = source.charAt(index);
		
		// replace for special characters
		if ((CharRanges.isSurrogate(cc)) || (CharRanges.isPrivateUse(cc))) {
			// replace special characters with visuable counterparts!
			cc = '\u2300';
		} else if ((cc>0x1F) && (cc<0xFFF0) && !printableChecker.isWrapChar(cc)) {  // 0xFFF0 is start of the specials block
			// replace special characters with visuable counterparts!
			cc = 0x2423; //OPEN BOX
		}
		
		return cc;
	}
	
	/**
	 * The subsequence as portion of this sequence.
	 */
	@Override
	public CharSequence subSequence(int start, int end) {
		return slice(start, end);
	}

	/**
	 * Markup comes straight from the source, index for index, since replacement never changes
	 * length.
	 */
	@Override
	public CharAttributes attributesAt(int index) {
		return source.attributesAt(index);
	}
	
	/**
	 * The subsequence as new sequence of the same kind.
	 */
	final public ShapedSequence slice(int start, int end) {
		throw new RuntimeException("Not implemented.");
	}

	/**
	 * The full sequence as string.
	 */
	@Override
	final public String toString() {
		// Returns the source text, not the replaced characters that charAt yields.
		return source.toString();
	}
	
}
