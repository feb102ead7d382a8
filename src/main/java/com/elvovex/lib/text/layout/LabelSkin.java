/*
 * Measures and paints one line of text from a TextLine model, with style values copied from a
 * LabelSkinData. Color and horizontal alignment can be changed after construction. The size
 * methods add the padding to font measurements of the model's text, and return 0 while the text is
 * null. paint keeps a cached bidi layout and rebuilds it only when the text reference or the
 * model's width or height differs from the last rebuild. It draws that layout inside the padded
 * area on every call. A model must be set, through setModel or setContent, before any size or
 * paint call.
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
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.event.listener.Index;

public class LabelSkin implements Index {

	/**
	 * Key under which this skin's data is looked up; LabelSkinData returns it from getRoot.
	 */
	public static final TextMetrics KEY = new TextMetrics();

	private TextLine model;
	private CharSequence text;
	
	private TextRunBuilder layoutBuilder;
	private BidiSequence layout;
	/**
	 * Model width and height at the last layout rebuild, compared on each paint.
	 */
	private int lastStart = Integer.MIN_VALUE;
	private int lastEnd = Integer.MIN_VALUE;
	
	@Override
	public void setContent(Surface element) {
		// Throws ClassCastException unless the element is a TextLine.
		this.setModel((TextLine)element);
	}

	// style
	private Insets padding;
	private TextLayout font;
	private int color;
	private Alignment justifyX;
	private Alignment justifyY;

	public LabelSkin(LabelSkinData data) {
		this.padding = data.padding;
		this.font = data.font;
		this.color = data.color;
		this.justifyX = data.justifyX;
		this.justifyY = data.justifyY;
	}
	
	public LabelSkin(ViewSpecParser parser) {
		// The parser must hold a LabelSkinData under KEY, or this cast throws.
		this((LabelSkinData)parser.get(KEY));
	}
	
	public void setModel(TextLine model) {
		this.model = model;
	}
	
	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	/**
	 * Alignment is not part of the layout cache check, so a change shows on the next paint without
	 * a rebuild.
	 */
	public void setJustifyX(Alignment justifyX) {
		this.justifyX = justifyX;
	}

	/** Same as setJustifyX. */
	public void setAlignment(Alignment alignment) {
		setJustifyX(alignment);
	}

	@Override
	public int getPreferredWidth() {
		return (model.getText() != null) ? padding.getLeft() + font.getTextWidth(model.getText()) + padding.getRight() : 0; 
	}

	@Override
	public int getColumnWidth(int height) {
		// The font fits the text into the height minus the vertical padding; height 30 with top 2
		// and bottom 4 leaves 24, and the horizontal padding is then added back to the width.
		return (model.getText() != null) ? padding.getLeft() + font.getPrefixWidth(model.getText(), height - padding.getTop() - padding.getBottom()) + padding.getRight() : 0;
	}

	@Override
	public int getPreferredHeight() {
		return (model.getText() != null) ? padding.getTop() + font.getTextHeight(model.getText()) + padding.getBottom() : 0;
	}

	@Override
	public int getRowHeight(int width) {
		// The same pattern as getColumnWidth, with the axes swapped: width 100 with left 4 and
		// right 6 measures against 90.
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
			// Text is compared by reference, so an equal but distinct CharSequence forces a
			// rebuild, and the first paint always rebuilds because text starts null. When the
			// height is not above font.getWidth(), the text is truncated to the unpadded model
			// width: height 12 with font width 16 truncates, while height 40 keeps it whole.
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
				// Later paints with unchanged text and size reuse this layout and skip truncation.
				layout = layoutBuilder.add(truncated);
			}
			
			// draw font
			width = width - padding.getLeft() - padding.getRight();  // reduce available width by padding (horizontal only)
			// Padding is subtracted only after the cache check, so the cached sizes stay raw;
			// height 20 with top 2 and bottom 2 draws into 16, starting at y 2.
			height = height - padding.getTop() - padding.getBottom();  // reduce available height by padding (vertical only)
			font.drawText(media, layout, color, justifyX, justifyY, padding.getLeft(), padding.getTop(), width, height);
		}
	}

	@Override
	public void tick(TimedMedia media) {
	}

}
