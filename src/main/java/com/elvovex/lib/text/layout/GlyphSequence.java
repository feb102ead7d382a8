/*
 * Presents one character, read from the source KeyboardKnob at each charAt call for any index, as
 * a length-one CharSequence.
 */
package com.elvovex.lib.text.layout;

class GlyphSequence implements CharSequence {

	final KeyboardKnob source;

	GlyphSequence(KeyboardKnob source) {
		this.source = source;
	}

	@Override
	public CharSequence subSequence(int start, int end) {
		return null;
	}

	@Override
	public int length() {
		return 1;
	}

	@Override
	public char charAt(int index) {
		return source.character;
	}

}
