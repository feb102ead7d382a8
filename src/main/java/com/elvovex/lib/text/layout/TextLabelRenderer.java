/*
 * Measures and paints one drop-down item with its icon and text. The preferred width and height
 * take the largest of the first labelFonts image size, the padded content size and style.minimum;
 * column and row queries reuse them. paint restarts the animation clock whenever the item's state
 * or enabled state changes. It then picks the background, padding and text offset from style
 * arrays by state, highlight and disabled mode, and lays out the icon and text inside linkPadding
 * by style.alignment. Combined icon-and-text content throws for TEXT_B, TEXT_T and any other
 * unlisted alignment.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.ui.event.listener.Chip;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.text.editor.field.DropDownItem;
import com.elvovex.lib.text.editor.field.DropDownItemState;

public class TextLabelRenderer implements Chip {
	
	final TextBlock style;
	/**
	 * Set through setContent; every measurement, hit test and paint dereferences it.
	 */
	private DropDownItem label;
	
	/**
	 * The item state and enabled state from the last paint; both start null, so the first paint
	 * always sets animationStart.
	 */
	private DropDownItemState state;
	private ButtonState mode;
	/**
	 * Media seconds at the latest change of either tracked state; background animations run from
	 * here.
	 */
	private double animationStart;

	public TextLabelRenderer( TextBlock style) {
		this.style = style;
	}
	
	@Override
	public void setContent(Surface widget) {
		setLabel((DropDownItem)widget);
	}
	
	public void setLabel( DropDownItem label) {
		this.label = label;
	}
	
	@Override
	public void reset() {
		style.events.play();
	}
	
	@Override
	public int getPreferredWidth() {
		// natural size
		int prefWidth = style.labelFonts[0].getWidth2();
		
		// the label specific width
		Picture icon = this.label.getImage();
		CharSequence text = this.label.getText();
		if (icon != null && text != null) {
			// text + icon
			switch (style.alignment) {
				case TEXT_L_VIEW_L:
				case TEXT_C_VIEW_L:
				case TEXT_R_VIEW_L:
				case TEXT_L_VIEW_R:
				case TEXT_C_VIEW_R:
				case TEXT_R_VIEW_R:
					// Icon and text sit side by side with a gap: padding 4+4, icon 16, gap 3 and
					// text 50 give 77.
					int width = style.linkPadding.getLeft() + icon.getWidth2() + style.bounds.getValue() + style.textPainter.getTextWidth(text) + style.linkPadding.getRight();
					if (width > prefWidth) prefWidth = width;
				break;
				case TEXT_B:
				case TEXT_T:
					// This throw, and the default one, happen only when the item has both an icon
					// and text.
					throw new RuntimeException("Alignment not implemented: " + style.alignment);
				default: throw new RuntimeException("Alignment not implemented: " + style.alignment);
			}
		} else {
			if (icon != null) {
				// icon only
				int width = style.linkPadding.getLeft() + icon.getWidth2() + style.linkPadding.getRight();
				if (width > prefWidth) prefWidth = width;
			} else if (text != null) {
				// text only
				int width = style.linkPadding.getLeft() + style.textPainter.getTextWidth(text) + style.linkPadding.getRight();
				if (width > prefWidth) prefWidth = width;
			}
		}
		
		// final preferred width
		if (style.minimum.getWidth() > prefWidth) prefWidth = style.minimum.getWidth();
		return prefWidth;
	}
	
	@Override
	public int getColumnWidth( int row) {
		// The row argument is ignored; every row reports the same preferred width.
		return getPreferredWidth();
	}

	@Override
	public int getPreferredHeight() {
		// natural size
		int prefHeight = style.labelFonts[0].getHeight2();

		// the label specific height
		Picture icon = this.label.getImage();
		CharSequence text = this.label.getText();
		if (icon != null && text != null) {
			// text + icon
			switch (style.alignment) {
				case TEXT_L_VIEW_L:
				case TEXT_C_VIEW_L:
				case TEXT_R_VIEW_L:
				case TEXT_L_VIEW_R:
				case TEXT_C_VIEW_R:
				case TEXT_R_VIEW_R:
					// The taller of icon and text plus vertical padding: icon 16, text 12 and
					// padding 2+2 give 20.
					int height = (icon.getHeight2() > style.textPainter.getTextHeight(text) ? icon.getHeight2() : style.textPainter.getTextHeight(text) ) + style.linkPadding.getTop() + style.linkPadding.getBottom();
					if (height > prefHeight) prefHeight = height;
				break;
				case TEXT_B:
				case TEXT_T:
					throw new RuntimeException("Alignment not implemented: " + style.alignment);
				default: throw new RuntimeException("Alignment not implemented: " + style.alignment);
			}
		} else {
			if (icon != null) {
				// icon only
				int height = style.linkPadding.getTop() + icon.getHeight2() + style.linkPadding.getBottom();
				if (height > prefHeight) prefHeight = height;
			} else if (text != null) {
				// text only
				int height = style.linkPadding.getTop() + style.textPainter.getTextHeight(text) + style.linkPadding.getBottom();
				if (height > prefHeight) prefHeight = height;
			}
		}

		// final preferred height
		if (style.minimum.getHeight() > prefHeight) prefHeight = style.minimum.getHeight();
		return prefHeight;
	}

	@Override
	public int getRowHeight( int column) {
		// The column argument is ignored.
		return getPreferredHeight();
	}

	@Override
	public boolean contains( int x, int y) {
		// The hit test is in the label's own coordinates, from 0 up to but not including its width
		// and height.
		return x >= 0 && y >= 0 && x < this.label.getWidth() && y < this.label.getHeight();
	}
	
	@Override
	public void paint( TimedMedia media) {
		if (label.getState() != this.state) {
			this.state = label.getState();
			this.animationStart = media.getSeconds();
		}
		if (label.getEnabledState() != this.mode) {
			this.mode = label.getEnabledState();
			this.animationStart = media.getSeconds();
		}
		
		// The ordinal picks from textFonts and labelFonts directly. paddings and fonts hold two
		// entries per state, even for plain and odd for selected or highlighted; state 1
		// highlighted uses index 3.
		int stateIndex = state.ordinal();
		int width = label.getWidth();
		int height = label.getHeight();
		double elapsedTime = media.getSeconds() - animationStart;
		int padding;
		int xDiff;
		int yDiff;
		if (this.mode != ButtonState.DISABLED) {
			// draw background
			if (label.isSelected() || label.getEnabledState() == ButtonState.ENABLED_HIGHLIGHTED) {
				this.style.textFonts[stateIndex].drawScaledRotated(media, 0, 0, width, height, elapsedTime);
				padding = style.paddings[2*stateIndex+1];
				xDiff = style.fonts[2*stateIndex+1].getHorizontal();
				yDiff = style.fonts[2*stateIndex+1].getVertical();
			} else {
				this.style.labelFonts[stateIndex].drawScaledRotated(media, 0, 0, width, height, elapsedTime);
				padding = style.paddings[2 * stateIndex];
				xDiff = style.fonts[2 * stateIndex].getHorizontal();
				yDiff = style.fonts[2 * stateIndex].getVertical();
			}
		} else {
			this.style.hoverIcon.drawScaledRotated(media, 0, 0, width, height, elapsedTime);
			// A disabled item uses fixed index 6 whatever its state.
			padding = style.paddings[6];
			xDiff = style.fonts[6].getHorizontal();
			yDiff = style.fonts[6].getVertical();
		}
		
		// determine contents
		Picture icon;
		// A disabled item shows its hover image in place of its normal image.
		if (this.mode != ButtonState.DISABLED) {
			icon = this.label.getImage();
		} else {
			icon = this.label.getHoverImage();
		}
		CharSequence text = this.label.getText();
		
		// draw label
		int innerWidth = width - (style.linkPadding.getLeft() + style.linkPadding.getRight());
		int innerHeight = height - (style.linkPadding.getTop() + style.linkPadding.getBottom());
		if (icon != null && text != null) {
			// draw text + image
			switch (style.alignment) {
				// The icon sits at the left, centred vertically: inner height 24 and icon 16 give
				// a 4-pixel drop. The text starts after the icon and the bounds gap.
				case TEXT_L_VIEW_L: {
					// draw image
					icon.drawRotated(media, xDiff+style.linkPadding.getLeft(), yDiff+style.linkPadding.getTop()+(innerHeight-icon.getHeight2())/2, elapsedTime);
					// draw text
					style.textPainter.drawText(media, text, padding, Alignment.POPULAR, Alignment.CENTRED, xDiff+style.linkPadding.getLeft()+icon.getWidth2()+style.bounds.getValue(), yDiff+style.linkPadding.getTop(), innerWidth-icon.getWidth2()-style.bounds.getValue(), innerHeight);
					break;
				}
				// The icon is placed as in the left case, but the text is aligned with
				// POPULAR_OPPOSITE inside the remaining width.
				case TEXT_R_VIEW_L: {
					// draw image
					icon.drawRotated(media, xDiff+style.linkPadding.getLeft(), yDiff+style.linkPadding.getTop()+(innerHeight-icon.getHeight2())/2, elapsedTime);
					// draw text
					style.textPainter.drawText(media, text, padding, Alignment.POPULAR_OPPOSITE, Alignment.CENTRED, xDiff+style.linkPadding.getLeft()+icon.getWidth2()+style.bounds.getValue(), yDiff+style.linkPadding.getTop(), innerWidth-icon.getWidth2()-style.bounds.getValue(), innerHeight);
					break;
				}
				case TEXT_C_VIEW_L: {
					// draw image
					icon.drawRotated(media, xDiff+style.linkPadding.getLeft(), yDiff+style.linkPadding.getTop()+(innerHeight-icon.getHeight2())/2, elapsedTime);
					// draw text
					style.textPainter.drawText(media, text, padding, Alignment.CENTRED, Alignment.CENTRED, xDiff+style.linkPadding.getLeft()+icon.getWidth2()+style.bounds.getValue(), yDiff+style.linkPadding.getTop(), innerWidth-icon.getWidth2()-style.bounds.getValue(), innerHeight);
					break;
				}
				// The icon is pinned to the right edge of the inner box; the text starts at the
				// left padding and is narrowed by the icon and the gap.
				case TEXT_L_VIEW_R: {
					// draw image
					icon.drawRotated(media, xDiff+style.linkPadding.getLeft()+innerWidth-icon.getWidth2(), yDiff+style.linkPadding.getTop()+(innerHeight-icon.getHeight2())/2, elapsedTime);
					// draw text
					style.textPainter.drawText(media, text, padding, Alignment.POPULAR, Alignment.CENTRED, xDiff+style.linkPadding.getLeft(), yDiff+style.linkPadding.getTop(), innerWidth-icon.getWidth2()-style.bounds.getValue(), innerHeight);
					break;
				}
				case TEXT_R_VIEW_R: {
					// draw image
					icon.drawRotated(media, xDiff+style.linkPadding.getLeft()+innerWidth-icon.getWidth2(), yDiff+style.linkPadding.getTop()+(innerHeight-icon.getHeight2())/2, elapsedTime);
					// draw text
					style.textPainter.drawText(media, text, padding, Alignment.POPULAR_OPPOSITE, Alignment.CENTRED, xDiff+style.linkPadding.getLeft(), yDiff+style.linkPadding.getTop(), innerWidth-icon.getWidth2()-style.bounds.getValue(), innerHeight);
					break;
				}
				case TEXT_C_VIEW_R: {
					// draw image
					icon.drawRotated(media, xDiff+style.linkPadding.getLeft()+innerWidth-icon.getWidth2(), yDiff+style.linkPadding.getTop()+(innerHeight-icon.getHeight2())/2, elapsedTime);
					// draw text
					style.textPainter.drawText(media, text, padding, Alignment.CENTRED, Alignment.CENTRED, xDiff+style.linkPadding.getLeft(), yDiff+style.linkPadding.getTop(), innerWidth-icon.getWidth2()-style.bounds.getValue(), innerHeight);
					break;
				}
				case TEXT_B:
				case TEXT_T:
					throw new RuntimeException("Alignment not implemented: " + style.alignment);
				default: throw new RuntimeException("Alignment not implemented: " + style.alignment);
			}
		} else if (icon != null) {
			// An icon alone is centred both ways whatever the alignment.
			icon.drawRotated(media, xDiff+style.linkPadding.getLeft()+(innerWidth-icon.getWidth2())/2, yDiff+style.linkPadding.getTop()+(innerHeight-icon.getHeight2())/2, elapsedTime);
		} else if (text != null) {
			// Text alone uses only the text part of the alignment and gets the full inner width.
			switch (style.alignment) {
				case TEXT_L_VIEW_L: 
				case TEXT_L_VIEW_R:
					style.textPainter.drawText(media, text, padding, Alignment.POPULAR, Alignment.CENTRED, xDiff+style.linkPadding.getLeft(), yDiff+style.linkPadding.getTop(), innerWidth, innerHeight);
					break;
				case TEXT_R_VIEW_L: 
				case TEXT_R_VIEW_R: 
					style.textPainter.drawText(media, text, padding, Alignment.POPULAR_OPPOSITE, Alignment.CENTRED, xDiff+style.linkPadding.getLeft(), yDiff+style.linkPadding.getTop(), innerWidth, innerHeight);
					break;
				case TEXT_C_VIEW_L:
				case TEXT_C_VIEW_R:
					style.textPainter.drawText(media, text, padding, Alignment.CENTRED, Alignment.CENTRED, xDiff+style.linkPadding.getLeft(), yDiff+style.linkPadding.getTop(), innerWidth, innerHeight);
					break;
				default:
					throw new RuntimeException("Alignment not implemented: " + style.textAlign);
			}
		}
	}

	@Override
	public void tick( TimedMedia media) {
		// nothing to do here
	}
	
}
