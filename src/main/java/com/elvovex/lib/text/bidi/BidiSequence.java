/*
 * Adds an overall direction, plus a direction and nesting level per index, to a text sequence.
 */
package com.elvovex.lib.text.bidi;

public interface BidiSequence extends TextSequence {

	public TextDirection getDirection();
	
	public TextDirection getDirectionAt(int index);

	public int getLevelAt(int index);
	
}
