package com.elvovex.lib.text.bidi;

/**
 * A wrapped character sequence to represent it as shaped characters. The shaped character sequence can be reused. Used by creator only!
 */
public abstract class ShapedCharSequence implements TextSequence {

	/** Source character sequence (wrapped object that can be reused). */
	private CharSequence source;
	
	/**
	 * Creates a shaped character sequence. Used by creator only!
	 * @see ShapedSequenceFactory#wrap(CharSequence) 
	 */
	protected ShapedCharSequence() {
	}

	/**
	 * Sets the source character sequence. Notice that sequences returned should have a short timely lifetime only or no reference to this sequence at all. 
	 */
	public void setSource(CharSequence source) {
		// Held, not copied; the instance is reused so earlier results follow the newest source.
		this.source = source;
	}
	
	/**
	 * The type specific source sequence.
	 */
	protected CharSequence getSource() {
		return source;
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
		char cc = source.charAt(index);
		if (ArabicShaper.isArabicLetter(cc)) {
			// 0 stands in for a missing neighbour at either end, and it never joins.
			char before = (index>=1)?source.charAt(index-1):0;
			char after = (index<source.length()-1)?source.charAt(index+1):0;
			cc = ArabicShaper.shapeArabic(before, after, cc);
		} else if (DevanagariCharacters.isDevanagari(cc)) {
			char before = (index>=1)?source.charAt(index-1):0;
			char after = (index<source.length()-1)?source.charAt(index+1):0;
			cc = DevanagariCharacters.shapeDevanagari(before, after, cc);
		} else {
			// These four characters map to lookalikes elsewhere in Latin Extended.
			switch (cc) {
				case 0x0218: return 0x015e;
				case 0x0219: return 0x015f;
				case 0x021a: return 0x0162;
				case 0x021b: return 0x0163;
			}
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
	 * The subsequence as new sequence of the same kind.
	 */
	final public TextSequence slice(int start, int end) {
		throw new RuntimeException("Not implemented.");
	}

	/**
	 * The full sequence as string.
	 */
	@Override
	final public String toString() {
		// Builds the string from the shaped characters, so it may differ from the source text.
		char[] c = new char[this.length()];
		for (int ii=0; ii<this.length(); ii++) {
			c[ii] = this.charAt(ii);
		}
		return new String(c);
	}
	
}
