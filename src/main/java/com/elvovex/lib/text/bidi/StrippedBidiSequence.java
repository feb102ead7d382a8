package com.elvovex.lib.text.bidi;

import com.elvovex.lib.markup.CharAttributes;

/**
 * Performs no bidi resolution: every index reports the configured direction at level 0.
 */
public final class StrippedBidiSequence implements BidiSequence {

	private TextSequence text;
	private TextDirection direction;
	private boolean stripMarks;

	/**
	 * Reconfigures the text sequence with a new text, stripping of a declared document/paragraph
	 * direction and having it keep other text in the sequence "just" the way they are.
	 * 
	 * @param text the text to strip of all marks.
	 */
	public void configure(TextSequence text, boolean stripMarks, TextDirection direction) {
		// Must be called before any other method, because text stays null until then.
		this.text = text;
		this.direction = direction;
		this.stripMarks = stripMarks;
	}
		
	public int length() {
		return text.length();
	}
	
	public char charAt(int index) {
		char ch = text.charAt(index);
		// Stripping replaces marks with a zero-width char instead of removing them, so length()
		// still matches the wrapped text.
		return stripMarks ? BidiMarks.stripMark(ch) : ch;
	}

	public CharSequence subSequence(int start, int end) {
		return subText(start, end);
	}

	public CharAttributes attributesAt(int index) {
		return text.attributesAt(index);
	}

	public TextDirection getDirection() {
		return direction;
	}
	
	public TextDirection getDirectionAt(int index) {
		return direction;
	}

	public int getLevelAt(int index) {
		return 0;
	}
	
	public BidiSequence subText(int start, int end) {
		throw new RuntimeException("Not implemented.");
	}
	
	public String toString() {
		return text.toString();
	}

}
