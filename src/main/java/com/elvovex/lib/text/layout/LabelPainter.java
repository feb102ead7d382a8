/*
 * Paints a single text label from a TextLabel2 model, using style settings from a TextStyle that
 * is found through the parser by the TYPE key. The model has to be attached through setContent or
 * setModel before any size query or tick, because each of them reads the model's text. tick
 * computes a padded box at least the minimum size, places it from the model's placement values and
 * the anchor offsets, and draws a rotating background with the text centred inside it. paint draws
 * nothing.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.panel.layout.Anchor;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.text.editor.field.TextLabel2;
import com.elvovex.lib.ui.event.listener.Hub;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.ui.media.align.HorizontalAlign;
import com.elvovex.lib.ui.media.align.VerticalAlign;

public class LabelPainter implements Hub {

	/**
	 * Shared key passed to parser.get; whatever the parser returns for it is cast to TextStyle.
	 */
	public static final TextMetrics TYPE = new TextMetrics();
	
	private TextLabel2 model;

	private Insets padding;
	private Dimension minimum;
	private TextLayout font;
	private int fontColor;
	private Alignment justifyX;
	private Alignment justifyY;
	private Picture background;
	private Anchor anchor;

	@Override
	public void setContent(Surface content) {
		// The cast throws ClassCastException when the content is not a TextLabel2.
		this.setModel((TextLabel2)content);
	}
	
	public LabelPainter(ViewSpecParser parser) {
		this((TextStyle)parser.get(TYPE));
	}

	public LabelPainter(TextStyle style) {
		this.padding = style.padding;
		this.minimum = style.minimum;
		this.font = style.font;
		this.fontColor = style.fontColor;
		this.justifyX = style.justifyX;
		this.justifyY = style.justifyY;
		this.background = style.view;
		this.anchor = style.viewPlacing;
	}
	
	public void setModel(TextLabel2 model) {
		this.model = model;
	}
	
	@Override
	public HorizontalAlign getHorizontalAlign() {
		return anchor.getHorizontal().toHorizontalAlign();
	}
	
	@Override
	public VerticalAlign getVerticalAlign() {
		return anchor.getVertical().toVerticalAlign();
	}

	@Override
	public final int getPreferredWidth() {
		// A null text counts as an empty label, so the width is 0 and tick draws nothing.
		var text = model.getText();
		return text != null ? font.getTextWidth(text) : 0;
	}
	
	@Override
	public final int getColumnWidth(int column) {
		return getPreferredWidth();  // 1-col label as container
	}
	
	@Override
	public final int getPreferredHeight() {
		return (model.getText() != null) ? font.getWidth() : 0;
	}
	
	@Override
	public final int getRowHeight(int row) {
		return getPreferredHeight();  // 1-row label as container
	}
	
	@Override
	public void paint(TimedMedia media) {
	}
	
	/**
	 * Draws the label's background and centred text at its anchored position.
	 */
	@Override
	public void tick(TimedMedia media) {
		var text = model.getText();
		if (text != null) {
			// calculate label dimension
			var textWidth = font.getTextWidth(text);
			var textHeight = font.getWidth();
			// The box grows to the minimum. With 4 + 4 padding, 30-pixel text and a 50 minimum,
			// the sum is 38, which is raised to 50.
			int width = padding.getLeft() + textWidth + padding.getRight();
			if (width < minimum.getWidth()) {
				width = minimum.getWidth();
			}
			int height = padding.getTop() + textHeight + padding.getBottom();
			if (height < minimum.getHeight()) {
				height = minimum.getHeight();
			}

			int midX = 0;
			switch (model.getIcon()) {
				case LEFT -> midX = 0;
				case CENTER -> midX = model.getWidth() / 2;
				case RIGHT -> midX = model.getWidth();
				default -> throw new RuntimeException("Placing not implemented: " + anchor.getHorizontal());
			}
			// Centres the box on the anchor point. For example, with a CENTER model 200 wide, midX
			// is 100; with offsetX 0, icon position 0 and width 50, x is 0 - 25 + 0 + 100 = 75.
			int x = anchor.getOffsetX() - width / 2 + model.getIconPosition() + midX;

			// Only CENTRED is handled for both justifications; any other value throws.
			switch (justifyX) {
				case CENTRED -> {
					int midY = 0;
					switch (model.getBackground()) {
						case TOP -> midY = 0;
						case MIDDLE -> midY = model.getHeight() / 2;
						case BOTTOM -> midY = model.getHeight();
						default -> throw new RuntimeException("Placing not implemented: " + anchor.getVertical());
					}
					int y = midY + (anchor.getOffsetY() - height / 2 + model.getBackgroundPadding());

					switch (justifyY) {
						case CENTRED -> {
							// The rotation angle is the media's seconds value, so the background
							// turns as time advances.
							double rotation = media.getSeconds();
							background.drawScaledRotated(media, x, y, width, height, rotation);
							// Centres the text in the space inside the padding. With padding 4 on
							// both sides, width 50 and text width 30, this gives x + 4 + (50 - 30
							// - 8) / 2 = x + 10.
							int textX = x + padding.getLeft() + (width - textWidth - padding.getLeft() - padding.getRight()) / 2;
							int textY = y + padding.getTop() + (height - textHeight - padding.getTop() - padding.getBottom()) / 2;
							font.drawText(media, text, fontColor, Alignment.POPULAR, Alignment.POPULAR, textX, textY, textWidth, textHeight);
						}
						default -> throw new RuntimeException("Justify not implemented: " + justifyY);
					}
				}
				default -> throw new RuntimeException("Justify not implemented: " + justifyX);
			}
		}
	}
	
}
