package com.elvovex.lib.display.transform;

import com.elvovex.lib.font2.AbstractTextSurface;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.boot.graphics.Graphics2;

/**
 * A text label that draws its text centred in the given area.
 */
public class TextLabel extends AbstractTextSurface {

	/** The text to display. */
	private CharSequence text;
	
	/** The style. */
	private int style;
	
	/** The font. */
	private TextLayout font;

	// constructor
	
	/** Create a new label. */
	public TextLabel(TextLayout font, int style) {
		this(font, null, style);
	}

	/** Create a new label. The text may be null. */
	public TextLabel(TextLayout font, CharSequence text, int style) {
		this.font = font;	
		setText(text);
		setStyle(style);
	}
	
	// methods
	
	/** Get the text to display (may be null). */
	public CharSequence getText() {
		return this.text;
	}

	/** Set the text to display. The text may be null. */
	public void setText(CharSequence text) {
		this.text = text;
	}
	
	/** Set the style. */
	public void setStyle(int style) {
		this.style = style;
	}

	@Override
	public int getWidth2() {
		// Null text has zero size in every direction and draws nothing.
		if (text != null) {
			return font.getTextWidth(text);
		} else {
			return 0;
		}
	}
	
	@Override
	public int getWidthAt(int y) {
		if (text != null) {
			return font.getPrefixWidth(text, y);
		} else {
			return 0;
		}
	}

	@Override
	public int getHeight2() {
		if (text != null) {
			return font.getTextHeight(text);
		} else {
			return 0;
		}
	}
	
	@Override
	public int getHeightAt(int x) {
		if (text != null) {
			return font.getPrefixHeight(text, x);
		} else {
			return 0;
		}
	}
	
	@Override
	public void drawScaledRotated(Graphics2 graphics, int x, int y, int width, int height, double angle) {
		// Only the position and size are used. The text is centred in the area, and the angle is
		// ignored.
		if (text != null) { // we only really are supposed to translate but scaling/rotation of text doesn't make sense (?)
			font.drawText(graphics, text, style, Alignment.CENTRED, Alignment.CENTRED, x, y, width, height);			
		}
	}
	
	@Override
	public void retain() {
		// The font is the only resource held, and font must not be null when retain or release is
		// called.
		font.retain();
	}

	@Override
	public void release() {
		font.release();		
	}

}
