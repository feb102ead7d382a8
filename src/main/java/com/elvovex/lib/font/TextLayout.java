package com.elvovex.lib.font;

import com.elvovex.lib.boot.app.config.core.Retainable;
import com.elvovex.lib.boot.graphics.Graphics2;

/**
 * A text layout is a representation of one or more lines of text.
 * It contains the information for the font engine to render, measure and locate the text.
 */
public interface TextLayout extends Retainable {
	
	/**
	 * Returns this layout's width.
	 */
	public int getWidth();
	
	/**
	 * Returns the advance width of the specified character.
	 */
	public int getCharWidth(int chr);
	
	/**
	 * Returns the index of the character at the provided location inside a bound size 
	 * with the provided alignments and optional wrapping.
	 */
	public int hitTest(int x, int y, CharSequence text, Alignment alignX, Alignment alignY, int wrapWidth, int wrapHeight);
	
	/**
	 * Returns the advance width of the provided text.
	 */
	public int getTextWidth(CharSequence text);

	/** Same as getTextWidth. */
	public default int getWidth(CharSequence text) {
		return getTextWidth(text);
	}
	
	/**
	 * Returns the advance width of the prefix from the start of the text sequence to the provided index.
	 */
	public int getPrefixWidth(CharSequence text, int index);
	
	/**
	 * Returns the advance width of the range between the provided indices.
	 */
	public int getRangeWidth(CharSequence text, int start, int end);
	
	/**
	 * Measure a chunk of text with given alignment and wrapping.
	 */
	public void measureBounds(TextBounds bounds, int width, CharSequence sequence, Alignment alignX, Alignment alignY, int wrapWidth, int wrapHeight);
	
	/**
	 * Draws the text with specified alignment and optional wrapping.
	 */
	public void drawText(Graphics2 g2, CharSequence text, int color, Alignment alignX, Alignment alignY, int x, int y, int wrapWidth, int wrapHeight);

	/** Same as drawText. */
	public default void draw(Graphics2 g2, CharSequence text, int color, Alignment alignX, Alignment alignY, int x, int y, int wrapWidth, int wrapHeight) {
		drawText(g2, text, color, alignX, alignY, x, y, wrapWidth, wrapHeight);
	}
	
	/**
	 * Returns true if this character is a wrap character, that is a character where wrapping should happen.
	 */
	public boolean isWrapChar(char c);
	
	/**
	 * Returns the height of the provided text.
	 */
	public int getTextHeight(CharSequence text);
	
	/**
	 * Returns the height of the prefix from the start of the text sequence to the provided index.
	 */
	public int getPrefixHeight(CharSequence text, int index);
	
	/**
	 * Returns the index in the text for the position taken by a given width.
	 * If the index does not match the exact width, the index of the largest fit is returned.
	 */
	public int findIndexAt(CharSequence text, int width);
	
}
