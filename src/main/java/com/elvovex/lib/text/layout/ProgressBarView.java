/*
 * Draws a horizontal progress bar for a float model: a background picture over the whole model
 * area, a progress picture whose width follows the model value, and an overlay picture holding the
 * value as percent text. Styling is copied from a ProgressBarStyle at construction, while width,
 * height and value are read from the model on each paint, so setContent or setModel must be called
 * before painting. paint decides whether the overlay goes under or over the progress part, and
 * drawOverlay reuses the percent text between frames.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.text.editor.field.FloatControl;
import com.elvovex.lib.ui.event.listener.Ring;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Anchor;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.math.MathUtil;

/**
 * A progress bar indicator. It has its own coordinate system with the top left corner at 0, 0.
 */
public class ProgressBarView implements Ring {
	
	public static final TextMetrics typeKey = new TextMetrics();
	
	// *** instance data ***
	
	private FloatControl model;

	private Insets padding;
	private Dimension minimum;
	private Picture backgroundView;
	private Picture progressView;
	private Anchor overlayPlacing;
	private boolean overlayPlacingOver;
	private Insets overlayPadding;
	private Picture overlayView;
	private TextLayout overlayFont;
	private int overlayFontColor;
	
	/**
	 * Cached label for lastProgress; it starts as "0%" to match a starting value of 0, so nothing
	 * is formatted until the value changes.
	 */
	private String percentText;
	private float lastProgress;
	

	// *** constructors ***

	public ProgressBarView(ViewSpecParser parser) {
		// Looks the style up under typeKey, the key ProgressBarStyle.getRoot returns; the cast
		// fails if another style type is stored there.
		this((ProgressBarStyle)parser.get(typeKey));
	}

	public ProgressBarView(ProgressBarStyle style) {
		this.padding = style.padding;
		this.minimum = style.minimum;
		this.backgroundView = style.backgroundView;
		this.progressView = style.progressView;
		this.overlayPlacing = style.overlayPlacing;
		this.overlayPlacingOver = style.overlayPlacingOver;
		this.overlayPadding = style.overlayPadding;
		this.overlayView = style.overlayView;
		this.overlayFont = style.overlayFont;
		this.overlayFontColor = style.overlayFontColor;
		
		// initial state
		this.percentText = "0%";
		this.lastProgress = 0;
	}
	
	// *** object methods ***

	@Override
	public void setContent(Surface widget) {
		this.setModel((FloatControl)widget);
	}

	public void setModel(FloatControl model) {
		this.model = model;
	}

	@Override
	public int getPreferredWidth() {
		// Preferred size comes only from the skin minimum and ignores the value; the row and
		// column getters return the same whatever pos is.
		return minimum.getWidth();
	}

	@Override
	public int getColumnWidth(int pos) {
		return getPreferredWidth();
	}
	
	@Override
	public int getPreferredHeight() {
		return minimum.getHeight();
	}
	
	@Override
	public int getRowHeight(int pos) {
		return getPreferredHeight();
	}

	@Override
	public boolean contains(int x, int y) {
		return false;
	}
	
	@Override
	public void tick(TimedMedia media) {
	}
	
	@Override
	public void paint(TimedMedia media) {
		int width = this.model.getWidth();
		int height = this.model.getHeight();
		double seconds = media.getSeconds();
		
		// draw bar background
		backgroundView.drawScaledRotated(media, 0, 0, width, height, seconds);
		
		if (!this.overlayPlacingOver) {
			drawOverlay(media);
		}
		
		// draw progressed part
		int progressWidth = MathUtil.roundHalfUp((width - padding.getLeft() - padding.getRight()) * this.model.getValue());
		// Raises the fill to the progress picture's own width, so even at value 0 that picture is
		// drawn at least that wide.
		progressWidth = (progressWidth < progressView.getWidth2())? progressView.getWidth2() : progressWidth; // min width
		// The fill starts at the top-left padding corner and spans the height between top and
		// bottom padding.
		progressView.drawScaledRotated(media, this.padding.getLeft(), this.padding.getTop(), progressWidth, height - padding.getTop() - padding.getBottom(), seconds);
		
		if (this.overlayPlacingOver) {
			drawOverlay(media);
		}
	}
	
	private void drawOverlay(TimedMedia media) {
		int width = this.model.getWidth();
		int height = this.model.getHeight();
		double seconds = media.getSeconds();
		
		// get percent
		if (this.model.getValue() != lastProgress) {
			// Only recomputed when the value changes: 0.456 becomes 45.6, rounded half up to 46,
			// giving "46%".
			this.percentText = String.valueOf(MathUtil.roundHalfUp(this.model.getValue() * 100)) + "%";
			this.lastProgress = this.model.getValue();
		}
		String percentText = this.percentText;
		
		// draw overlay
		if (percentText != null) {
			int textWidth = this.overlayFont.getTextWidth(percentText);
			int textHeight = this.overlayFont.getWidth();
			
			// The overlay box is the text size plus the overlay padding on each side.
			int overlayWidth = this.overlayPadding.getLeft() + textWidth + this.overlayPadding.getRight();
			int overlayHeight = this.overlayPadding.getTop() + textHeight + this.overlayPadding.getBottom();
			
			// determine x-coord
			int x;
			switch (this.overlayPlacing.getHorizontal()) {
			case LEFT:
				x = this.overlayPlacing.getOffsetX();
				break;
			case CENTER: 
				// Centres the box, then shifts it by the offset; for a 200 wide model and a 40
				// wide box x is 80 plus the offset.
				x = (this.model.getWidth() - overlayWidth) / 2;
				x += this.overlayPlacing.getOffsetX();
				break;
			case RIGHT: 
				// The offset is measured from the right edge, so a positive offset moves the box
				// left; BOTTOM below does the same upward.
				x = this.model.getWidth() - overlayWidth - this.overlayPlacing.getOffsetX();
				break;
			case FILL_X: 
				// Fill stretches the box across the whole model and ignores the offset; the text
				// is still placed at the left overlay padding.
				overlayWidth = this.model.getWidth();
				x = 0;
				break;
			default:
				// Any other horizontal value fails at paint time, not when the style is built.
				throw new RuntimeException("Positioning not implemented: " + this.overlayPlacing.getHorizontal());
			}

			// determine y-coord
			int y;
			switch (this.overlayPlacing.getVertical()) {
			case TOP:
				y = this.overlayPlacing.getOffsetY();
				break;
			case MIDDLE: 
				y = (this.model.getHeight() - overlayHeight) / 2;
				y += this.overlayPlacing.getOffsetY();
				break;
			case BOTTOM: 
				y = this.model.getHeight() - overlayHeight - this.overlayPlacing.getOffsetY();
				break;
			case FILL_Y:
				overlayHeight = this.model.getHeight();
				y = 0;
				break;
			default:
				throw new RuntimeException("Positioning not implemented: " + this.overlayPlacing.getVertical());
			}
			
			// draw 
			overlayView.drawScaledRotated(media, x, y, overlayWidth, overlayHeight, seconds);
			// The text goes inside the box at its padding corner, in an area the size of the
			// measured text.
			this.overlayFont.drawText(media, percentText, this.overlayFontColor, Alignment.POPULAR, Alignment.POPULAR, x + this.overlayPadding.getLeft(), y + this.overlayPadding.getTop(), textWidth, textHeight);
		}
	}

}
