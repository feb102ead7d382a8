/*
 * Lays out and paints a label made of an indication picture, a gap and a line of text, inside
 * padding, over a background picture. The style comes from the TextLabelSettings stored under
 * DEFAULT. Width sums the left padding, the indication, the gap, the text and the right padding;
 * height is the larger of text and indication plus the vertical padding. When the text is null,
 * the gap and the text drop out. paint supports only CENTRED horizontal justification and caches
 * the measured text width between calls.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.ui.event.listener.Lens;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.text.bidi.TextDirection;

public class TextLabel implements Lens {

	/**
	 * The key for this view's settings, matched by TextLabelSettings.getRoot.
	 */
	public static final TextMetrics DEFAULT = new TextMetrics();
	
	// fields
	private Insets padding; 
	private Indent gapping;
	private TextLayout font;
	private int fontColor;
	private Alignment justifyX;
	private Alignment justifyY;
	private Picture indication;
	private Picture background;
	
	// content
	private com.elvovex.lib.text.editor.field.TextLabel content;
	
	// cached information
	private int cachedWidth = -1;
	/**
	 * Valid only while cachedWidth and cachedText equal the last painted width and text; -1 forces a
	 * measure on the first paint.
	 */
	private int textWidth;
	/**
	 * A String copy of the last measured text, so that a mutable CharSequence changed in place
	 * still compares as different.
	 */
	private String cachedText;

	/**
	 * Copies the settings into fields. Later changes to the fields of the settings object do not
	 * reach this label.
	 */
	public TextLabel(TextLabelSettings settings) {
		padding = settings.padding;
		gapping = settings.gapping;

		font = settings.font;
		fontColor = settings.fontColor;
		justifyX = settings.justifyX;
		justifyY = settings.justifyY;
		indication = settings.indication;
		
		background = settings.background;
	}
	
	public TextLabel(ViewSpecParser parser) {
		// Throws ClassCastException if the settings stored under DEFAULT are not
		// TextLabelSettings.
		this((TextLabelSettings)parser.get(DEFAULT));
	}
	
	@Override
	public void setContent(Surface content) {
		// The fully qualified name is needed because this class is also called TextLabel.
		this.content = (com.elvovex.lib.text.editor.field.TextLabel) content;
	}
	
	@Override
	public int getPreferredWidth() {
		// For example, padding 4 on each side, an indication 16 wide, a gap of 4 and text 60 wide
		// give 4 + 16 + 4 + 60 + 4 = 88.
		if (content.getText() != null) {
			return padding.getLeft() +
				indication.getWidth2() + gapping.getValue() +
				font.getTextWidth(content.getText()) + 
				padding.getRight();
		} else {
			// Without text the gap is left out too, so the example above would give 24.
			return padding.getLeft() + indication.getWidth2() + padding.getRight();
		}
	}

	@Override
	public int getColumnWidth(int height) {
		// The text's available height excludes the vertical padding, but the indication is asked
		// for its width at the full height.
		if (content.getText() != null) {
			return padding.getLeft() +
				indication.getWidthAt(height) + gapping.getValue() +
				font.getPrefixWidth(content.getText(), height - padding.getTop() - padding.getBottom()) + 
				padding.getRight();
		} else {
			return padding.getLeft() + indication.getWidthAt(height) + padding.getRight();
		}
	}

	@Override
	public int getPreferredHeight() {
		if (content.getText() != null) {
			int textHeight = font.getTextHeight(content.getText());
			int indicationHeight = indication.getHeight2();
			// The taller of the text and the indication sets the content height. For example, text
			// 12 high beside an indication 16 high gives 16.
			int contentHeight = (textHeight > indicationHeight) ? textHeight : indicationHeight;
			return padding.getTop() + contentHeight + padding.getBottom();
		} else {
			return padding.getTop() + indication.getHeight2() + padding.getBottom();
		}
	}

	@Override
	public int getRowHeight(int width) {
		if (content.getText() != null) {
			// The text gets the width left after the padding, the gap and the indication, e.g.
			// width 200, no padding, gap 4, indication 16 leaves 180.
			int textHeight = font.getPrefixHeight(content.getText(), (width - padding.getLeft() - padding.getRight() - gapping.getValue() - indication.getWidth2()));
			// The indication is measured against the full width, not the width that is left for
			// the text.
			int indicationHeight = indication.getHeightAt(width);
			int contentHeight = (textHeight > indicationHeight) ? textHeight : indicationHeight;
			return padding.getTop() + contentHeight + padding.getBottom();
		} else {
			return padding.getTop() + indication.getHeightAt(width) + padding.getBottom();
		}
	}

	@Override
	public void paint(TimedMedia media) {
		// draw background
		int width = content.getWidth();
		int height = content.getHeight();
		// The background is drawn first, over the whole box, so the text and indication paint on
		// top of it.
		background.drawScaledRotated(media, 0, 0, width, height, media.getSeconds());
		
		// draw text
		CharSequence text = content.getText();
		if (text != null) {
			// The text width is re-measured when the component width or the text changes.
			if (cachedWidth != width || !text.toString().equals(cachedText)) {
				// Remembering both the width and the text means the font measures only when one of
				// them changes.
				cachedWidth = width;
				cachedText = text.toString();
				textWidth = font.getTextWidth(text);
			}

			// Only CENTRED is handled. Any other justifyX passes every measure method but throws
			// on the first paint that has text.
			switch (justifyX) {
				case CENTRED: {
					// Centres the whole indication, gap and text group. For example, width 200
					// with an indication of 16, a gap of 4 and text 60 wide gives (200 - 80) / 2 =
					// 60.
					int offset = (width - (indication.getWidth2() + gapping.getValue() + textWidth)) / 2;
					if (TextDirection.fromText(text) == TextDirection.L2R) {
						// For L2R text, the indication sits at the offset and the text follows
						// after the indication and gap. In the example, the text starts at 80.
						font.drawText(media, text, fontColor, justifyX, justifyY, offset + indication.getWidth2() + gapping.getValue(), 0, textWidth, height);
						// Centred vertically: for example, height 40 and an indication 16 high
						// give y 12.
						indication.drawRotated(media, offset, (height - indication.getHeight2()) / 2, media.getSeconds());
					} else {
						// For any other direction, the text comes first at the offset and the
						// indication follows after the text and the gap.
						font.drawText(media, text, fontColor, justifyX, justifyY, offset, 0, textWidth, height);
						indication.drawRotated(media, offset + textWidth + gapping.getValue(), (height - indication.getHeight2()) / 2, media.getSeconds());
					}
					break;
				}
				default: {
					throw new RuntimeException("Justify not implemented: " + justifyX);
				}
 			}
		} else {
			// indication only
			indication.drawRotated(media, (width - indication.getWidth2()) / 2, (height - indication.getHeight2()) / 2, media.getSeconds());
		}
	}
	
	@Override
	public void tick(TimedMedia media) {
		// no code.
	}

	@Override
	public boolean contains(int x, int y) {
		// Always false, so this label never reports a point as inside it.
		return false;
	}
	
}
