/*
 * Measures and paints one line of text from a SimpleTextLine model, using padding, font, color and
 * alignment copied from a ButtonSkinData. Each size method adds the padding to a font measurement
 * of the model's current text, and returns 0 when that text is null. paint rebuilds a bidi layout
 * only when the text reference or the model's width or height has changed since the last rebuild.
 * It then draws that layout inside the padded area on every call. setModel, called directly or
 * through setContent, must run before any size or paint call, since all of them read the model.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.font.Truncation;
import com.elvovex.lib.text.bidi.BidiSequence;
import com.elvovex.lib.text.bidi.TextRunBuilder;
import com.elvovex.lib.text.editor.field.SimpleTextLine;
import com.elvovex.lib.ui.event.listener.Key;

public class ButtonSkin implements Key {

	/**
	 * Lookup key for this skin's data: ButtonSkinData returns it from getRoot, and the parser
	 * constructor fetches its data with it.
	 */
	public static final TextMetrics KEY = new TextMetrics();

	private SimpleTextLine model;
	private CharSequence text;
	
	private TextRunBuilder layoutBuilder;
	private BidiSequence layout;
	/**
	 * lastStart and lastEnd hold the model width and height used for the last layout rebuild.
	 */
	private int lastStart = Integer.MIN_VALUE;
	private int lastEnd = Integer.MIN_VALUE;

	@Override
	public void setContent(Surface element) {
		// Throws ClassCastException unless the element is a SimpleTextLine.
		this.setModel((SimpleTextLine)element);
	}

	// style
	private Insets padding;
	private TextLayout font;
	private int color;
	private Alignment justifyX;
	private Alignment justifyY;

	public ButtonSkin(ButtonSkinData data) {
		this.padding = data.padding;
		this.font = data.font;
		this.color = data.color;
		this.justifyX = data.justifyX;
		this.justifyY = data.justifyY;
	}
	
	public ButtonSkin(ViewSpecParser parser) {
		// The value stored under KEY must be a ButtonSkinData, or the cast throws.
		this((ButtonSkinData)parser.get(KEY));
	}
	
	public void setModel(SimpleTextLine model) {
		this.model = model;
	}
	
	public void setColor(int color) {
		this.color = color;
	}

	@Override
	public int getPreferredWidth() {
		return (model.getText() != null) ? padding.getLeft() + font.getTextWidth(model.getText()) + padding.getRight() : 0; 
	}

	@Override
	public int getColumnWidth(int height) {
		// The font fits the text into the given height minus the top and bottom padding; a height
		// of 50 with padding 5 and 5 leaves 40.
		return (model.getText() != null) ? padding.getLeft() + font.getPrefixWidth(model.getText(), height - padding.getTop() - padding.getBottom()) + padding.getRight() : 0;
	}

	@Override
	public int getPreferredHeight() {
		return (model.getText() != null) ? padding.getTop() + font.getTextHeight(model.getText()) + padding.getBottom() : 0;
	}

	@Override
	public int getRowHeight(int width) {
		return (model.getText() != null) ? padding.getTop() + font.getPrefixHeight(model.getText(), width - padding.getLeft() - padding.getRight()) + padding.getBottom() : 0;
	}

	@Override
	public int getFontWidth() {
		return font.getWidth();
	}
	
	@Override
	public boolean contains(int x, int y) {
		// Returns false for every point.
		return false;
	}

	@Override
	public void paint(TimedMedia media) {
		// create text lines & draw them...
		final CharSequence sequence = model.getText();
		if (sequence != null) {
			// create bidi layout or use old one?
			int width = model.getWidth();
			int height = model.getHeight();
			// Text is compared by reference, so an equal but distinct CharSequence still forces a
			// rebuild, and the first paint always rebuilds because text starts null. Inside the
			// rebuild, when the height is not above font.getWidth() the text is truncated to the
			// full, unpadded model width: a height of 12 with a font width of 16 truncates, while
			// a height of 40 keeps the whole text.
			if (sequence != text || width != lastStart || height != lastEnd) {
				// create new layout
				text = sequence;
				lastStart = width;
				lastEnd = height;
				
				// truncate to the width if the height does not exceed the font size
				CharSequence truncated = (height > getFontWidth()) ? sequence : Truncation.truncate(font, sequence, width);
		
				// create new layout
				if (layoutBuilder == null) {
					// Created once from the first text's length and reused for every later
					// rebuild.
					layoutBuilder = TextRunBuilder.create(truncated.length());
				}
				// The layout is kept until the next rebuild, so paints with unchanged text and
				// size skip both truncation and layout.
				layout = layoutBuilder.add(truncated);
			}
			
			// draw font
			width = width - padding.getLeft() - padding.getRight();  // reduce available width by padding (horizontal only)
			// Padding is subtracted after the cache check, so the cached sizes stay the raw model
			// size; a width of 100 with left 4 and right 6 draws into 90, starting at x 4.
			height = height - padding.getTop() - padding.getBottom();  // reduce available height by padding (vertical only)
			// Color and alignment are read here and not in the rebuild, so setColor shows on the
			// next paint without a new layout.
			font.drawText(media, layout, color, justifyX, justifyY, padding.getLeft(), padding.getTop(), width, height);
		}
	}

	@Override
	public void tick(TimedMedia media) {
	}
}
