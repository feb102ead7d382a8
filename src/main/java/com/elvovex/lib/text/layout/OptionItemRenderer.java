/*
 * Measures and paints one toggle item using per-position settings held in a shared TextSkin. Call
 * setState or setContent before any other method, because each of them reads the item. The item's
 * position selects the row of the skin's padding, minimum-size, gap, alignment and image arrays.
 * Measurement takes the largest of the base image, the padded icon and text, and the minimum size.
 * paint remembers the last seen state, selection and enabled flag, restarts its animation clock
 * when any of them changes, then draws the background image and places the icon and text by
 * alignment.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.text.editor.field.ButtonState4;
import com.elvovex.lib.text.editor.field.ToggleItem;
import com.elvovex.lib.text.editor.field.ToggleItemState;
import com.elvovex.lib.ui.event.listener.ToggleItemModel;
import com.elvovex.lib.ui.media.Picture;

public class OptionItemRenderer implements ToggleItemModel {

	/**
	 * The item being rendered. It is null until setState runs, so measuring or painting before
	 * then fails.
	 */
	private ToggleItem state;

	/**
	 * Last state seen by paint. It starts null, so the first paint records it and sets startTime.
	 */
	private ToggleItemState variant;
	/**
	 * Last selection seen by paint. It picks the pressed image and font slots.
	 */
	private boolean pressed;
	/**
	 * Last enabled state seen by paint. DISABLED switches to the disabled images, fonts 8 and 9,
	 * and the release icon.
	 */
	private ButtonState enabledState;
	/**
	 * Clock reading in seconds at the last tracked change; paint passes now minus this to every
	 * draw call as the animation time.
	 */
	private double startTime;
	
	/**
	 * Shared skin whose package-private arrays are read directly, so several renderers from one
	 * skin see the same settings.
	 */
	final TextSkin owner;
	
	public OptionItemRenderer(TextSkin skin) {
		owner = skin;
	}

	/**
	 * Only ToggleItem models are accepted; another model type throws ClassCastException.
	 */
	@Override
	public void setContent(Surface model) {
		setState((ToggleItem) model);
	}
	
	public void setState(ToggleItem state) { 
		this.state = state;
	}

	@Override
	public void notifySelected() {
		// Asks the animator for a repaint.
		owner.repainter.play();
	}

	@Override
	public int getPreferredWidth() {
		// The skin's per-position arrays have three rows, so this position must be 0, 1 or 2.
		int selectedIndex = state.getPosition();
		// Column 0 of the normal images gives the base width, so the result is never narrower than
		// that background image.
		int result = owner.normalImages[selectedIndex][0].getWidth2();
		Picture icon = state.getPressAction();
		CharSequence text = state.getText();

		// The widest of image, icon with text, icon alone or text alone wins.
		if(icon != null && text != null) {
			switch (owner.alignments[selectedIndex]) {
			// Text beside the icon.
			case TEXT_L_VIEW_L:
			case TEXT_C_VIEW_L:
			case TEXT_R_VIEW_L:
			case TEXT_L_VIEW_R:
			case TEXT_C_VIEW_R:
			case TEXT_R_VIEW_R:
				// Side-by-side width is padding plus icon plus gap plus text. For example, 4 + 16
				// + 6 + 50 + 4 = 80, which replaces a base image width of 64.
				int compute = owner.paddings[selectedIndex].getLeft() + icon.getWidth2() +
						owner.margins[selectedIndex].getValue() + owner.textPainter.getTextWidth(text) +
						owner.paddings[selectedIndex].getRight();
				if(compute > result) {
					result = compute;
				}
				break;
			case TEXT_T:
			case TEXT_B:
				// Top and bottom alignments stack icon and text, so the wider of the two sets the
				// width.
				int iconWidth = icon.getWidth2();
				int textWidth = owner.textPainter.getTextWidth(text);
				// Example: icon 16 and text 50 with padding 4 and 4 give 4 + 50 + 4 = 58. The gap
				// is not added because it separates the icon and text vertically.
				int stackedWidth = owner.paddings[selectedIndex].getLeft() +
						(iconWidth > textWidth ? iconWidth : textWidth) +
						owner.paddings[selectedIndex].getRight();
				if(stackedWidth > result) {
					result = stackedWidth;
				}
				break;
			default:
				// An alignment outside the eight listed cases stops measurement with an exception,
				// while paint only logs the same case.
				throw new RuntimeException("Alignment not implemented: " + owner.alignments);
			}
		} else if(icon != null) {
			int compute = owner.paddings[selectedIndex].getLeft() + icon.getWidth2() +
					owner.paddings[selectedIndex].getRight();
			if(compute > result) {
				result = compute;
			}
		} else if(text != null) {
			int compute = owner.paddings[selectedIndex].getLeft() + owner.textPainter.getTextWidth(text) +
					owner.paddings[selectedIndex].getRight();
			if(compute > result) {
				result = compute;
			}
		}
		// The minimum size is checked last, so it acts as a floor over every branch above.
		if(owner.borders[selectedIndex].getWidth()> result) {
			result = owner.borders[selectedIndex].getWidth();
		}
		return result;
	}

	/**
	 * The row argument is ignored; the width does not depend on height.
	 */
	@Override
	public int getColumnWidth(int minimumHeight) {
		return getPreferredWidth();
	}

	@Override
	public int getPreferredHeight() {
		int selectedIndex = state.getPosition();
		// Column 0 of the normal images gives the base height, mirroring the width calculation.
		int result = owner.normalImages[selectedIndex][0].getHeight2();
		Picture icon = state.getPressAction();
		CharSequence text = state.getText();

		if(icon != null && text != null) {
			switch (owner.alignments[selectedIndex]) {
			// Text beside the icon.
			case TEXT_L_VIEW_L:
			case TEXT_C_VIEW_L:
			case TEXT_R_VIEW_L:
			case TEXT_L_VIEW_R:
			case TEXT_C_VIEW_R:
			case TEXT_R_VIEW_R:
				int iconHeight = icon.getHeight2();
				int fontHeight = owner.textPainter.getTextHeight(text);
				// Side by side, the taller of icon and text counts. Example: icon 16, text 12 and
				// padding 3 + 3 give 22.
				int compute = iconHeight > fontHeight ? iconHeight : fontHeight;
				int totalHeight = compute + owner.paddings[selectedIndex].getTop() + 
						owner.paddings[selectedIndex].getBottom();
				if(totalHeight > result) {
					result = totalHeight;
				}
				break;
			case TEXT_T:
			case TEXT_B:
				// Icon and text are stacked with the gap between them.
				int stackedHeight = owner.paddings[selectedIndex].getTop() + icon.getHeight2() +
						owner.margins[selectedIndex].getValue() + owner.textPainter.getTextHeight(text) +
						owner.paddings[selectedIndex].getBottom();
				if(stackedHeight > result) {
					result = stackedHeight;
				}
				break;
			default:
				throw new RuntimeException("Alignment not implemented: " + owner.alignments);
			}			
		} else if(icon != null) {
			int compute = owner.paddings[selectedIndex].getTop() + icon.getHeight2() + 
					owner.paddings[selectedIndex].getBottom();
			if(compute > result) {
				result = compute;
			}
		} else if(text != null) {
			// Render only text
			int compute = owner.paddings[selectedIndex].getTop() + 
					owner.textPainter.getTextHeight(text) + 
					owner.paddings[selectedIndex].getBottom();
			if(compute > result) {
				result = compute;
			}
		}
		
		// The minimum height is applied last, as in getPreferredWidth.
		if(owner.borders[selectedIndex].getHeight() > result) {
			result = owner.borders[selectedIndex].getHeight();
		}

		return result;
	}

	@Override
	public int getRowHeight(int minimumWidth) {
		return getPreferredHeight();
	}

	/**
	 * Tests whether the given location lies within the item.
	 * @param x
	 * @param y
	 * @return
	 */
	@Override
	public boolean contains(int x, int y) {
		// Coordinates are relative to the item's top-left corner, and the upper bounds are
		// exclusive, so x equal to the width is outside.
		return (x >= 0) && (y >= 0) 
				&& (x < state.getWidth()) 
				&& (y < state.getHeight()); 
	}

	/**
	 * Per-frame work is done in paint from the elapsed time.
	 */
	@Override
	public void tick(TimedMedia target) {
	}

	/*
	 * Actual picture painting here. 
	 */
	@Override
	public void paint(TimedMedia timed) {
		// Restart the animation whenever the state changes.
		if(state.getState() != variant) {
			// These three checks run before imageId is chosen, because pressed and variant feed
			// that choice below. A change in any one restarts elapsedTime at zero.
			variant = state.getState();
			startTime = timed.getSeconds();
		}
		if(state.isSelected() != pressed) {
			pressed = state.isSelected();
			startTime = timed.getSeconds();
		}
		if(state.getEnabledState() != enabledState) {
			enabledState = state.getEnabledState();
			startTime = timed.getSeconds();
		}
		int selectedIndex = state.getPosition();
		// Choose icon and set
		int imageId;
		int fontId;
		int effect;
		int jiggle;
		// Pressed items index past the ButtonState4 values, so pressed and unpressed variants
		// select different image and font slots.
		if(pressed) {
			imageId = ButtonState4.getValues().length + variant.ordinal();
		} else {
			imageId = variant.ordinal();
		}
		int width = state.getWidth();
		int height = state.getHeight();
		// Zero on the frame when a change is detected, then growing each frame until the next
		// change.
		double elapsedTime = timed.getSeconds() - startTime;
		if(enabledState == ButtonState.DISABLED) {
			// Disabled items use image column 1 when pressed, else column 0, and font and offset
			// slots 9 or 8.
			owner.disabledImages[selectedIndex][pressed?1:0].drawScaledRotated(timed, 0, 0,
					width, height, elapsedTime);
		
			fontId = owner.fontIds[pressed?9:8];
			// The offset's horizontal part shifts the icon and text x, and its vertical part
			// shifts their y.
			effect = owner.spacings[pressed?9:8].getHorizontal();
			jiggle = owner.spacings[pressed?9:8].getVertical();
		} else if(state.isActive()) {
			owner.activeImages[selectedIndex][imageId].
					drawScaledRotated(timed, 0, 0,
							width, height, elapsedTime);
			
			// Active items use the odd slot imageId*2+1, e.g. imageId 2 gives slot 5.
			fontId = owner.fontIds[imageId*2+1];
			effect = owner.spacings[imageId*2+1].getHorizontal();
			jiggle = owner.spacings[imageId*2+1].getVertical();
		} else {
			owner.normalImages[selectedIndex][imageId].
			drawScaledRotated(timed, 0, 0,
					width, height, elapsedTime);
			
			// Inactive items use the even slot imageId*2, e.g. imageId 2 gives slot 4.
			fontId = owner.fontIds[imageId*2];
			effect = owner.spacings[imageId*2].getHorizontal();
			jiggle = owner.spacings[imageId*2].getVertical();
		}

		Picture icon;
		// Enabled items show the press icon and disabled items the release icon. Measurement
		// always uses the press icon, so a disabled release icon is not sized for.
		if(enabledState != ButtonState.DISABLED) {
			icon = state.getPressAction();
		} else {
			icon = state.getReleaseAction();
		}
		CharSequence text = state.getText();
		// Inner width after padding, e.g. width 100 with padding 4 and 4 gives 92. Negative values
		// pass through unchanged.
		int blankSpace = width-(owner.paddings[selectedIndex].getLeft() + owner.paddings[selectedIndex].getRight());
		int innerHeight = height-(owner.paddings[selectedIndex].getTop() + owner.paddings[selectedIndex].getBottom());
		if(icon != null && text != null) {
			switch (owner.alignments[selectedIndex]) {
			// The icon sits at the left, centred vertically by (innerHeight - iconHeight)/2, e.g.
			// (30 - 16)/2 = 7. The text box starts after the icon and gap, and its width is
			// reduced by both.
			case TEXT_L_VIEW_L:
				// Render icon on the left, text after it.
				icon.drawRotated(timed, effect + owner.paddings[selectedIndex].getLeft(), 
						owner.paddings[selectedIndex].getTop() + jiggle + 
						((innerHeight - icon.getHeight2())/2), elapsedTime);
				
				owner.textPainter.drawText(timed, 
						text, fontId, Alignment.POPULAR, 
						Alignment.CENTRED, 
						effect + owner.paddings[selectedIndex].getLeft() + icon.getWidth2()
						+ owner.margins[selectedIndex].getValue(),
						jiggle + owner.paddings[selectedIndex].getTop(), 
						blankSpace - icon.getWidth2() -
									 owner.margins[selectedIndex].getValue(), 
						innerHeight);
				break;
				
			// Same placement as the case above; only the text's horizontal alignment is centred.
			case TEXT_C_VIEW_L:
				// Render icon on the left, text after it.
				icon.drawRotated(timed, effect + owner.paddings[selectedIndex].getLeft(), 
						owner.paddings[selectedIndex].getTop() + jiggle + 
						((innerHeight - icon.getHeight2())/2), elapsedTime);
				
				owner.textPainter.drawText(timed, 
						text, fontId, Alignment.CENTRED, 
						Alignment.CENTRED, 
						effect + owner.paddings[selectedIndex].getLeft() + icon.getWidth2()
						+ owner.margins[selectedIndex].getValue(),
						jiggle + owner.paddings[selectedIndex].getTop(), 
						blankSpace - icon.getWidth2() -
									 owner.margins[selectedIndex].getValue(), 
						innerHeight);
				break;
				
			// Same placement again, with the text pushed to the opposite side of its box.
			case TEXT_R_VIEW_L:
				// Render icon on the left, text after it.
				icon.drawRotated(timed, effect + owner.paddings[selectedIndex].getLeft(), 
						owner.paddings[selectedIndex].getTop() + jiggle + 
						((innerHeight - icon.getHeight2())/2), elapsedTime);
				
				owner.textPainter.drawText(timed, 
						text, fontId, Alignment.POPULAR_OPPOSITE, 
						Alignment.CENTRED, 
						effect + owner.paddings[selectedIndex].getLeft() + icon.getWidth2()
						+ owner.margins[selectedIndex].getValue(),
						jiggle + owner.paddings[selectedIndex].getTop(), 
						blankSpace - icon.getWidth2() -
									 owner.margins[selectedIndex].getValue(), 
						innerHeight);
				break;
				
			// The icon is placed flush right, e.g. x = 4 + 0 + (92 - 16) = 80. The text box starts
			// at the left padding and leaves room for the icon and gap.
			case TEXT_L_VIEW_R:
				// Render icon on the right.
				icon.drawRotated(timed, owner.paddings[selectedIndex].getLeft() + effect +
						(blankSpace - icon.getWidth2()), 
						owner.paddings[selectedIndex].getTop() + jiggle + 
						((innerHeight - icon.getHeight2())/2), elapsedTime);
				
				owner.textPainter.drawText(timed, 
						text, fontId, Alignment.POPULAR, 
						Alignment.CENTRED, 
						effect + owner.paddings[selectedIndex].getLeft(),
						jiggle + owner.paddings[selectedIndex].getTop(),
						blankSpace - icon.getWidth2() -
									 owner.margins[selectedIndex].getValue(), 
						innerHeight);
				break;
			// Same as the case above with centred text.
			case TEXT_C_VIEW_R:
				// Render icon on the right.
				icon.drawRotated(timed, owner.paddings[selectedIndex].getLeft() + effect +
						(blankSpace - icon.getWidth2()), 
						owner.paddings[selectedIndex].getTop() + jiggle + 
						((innerHeight - icon.getHeight2())/2), elapsedTime);
				
				owner.textPainter.drawText(timed, 
						text, fontId, Alignment.CENTRED, 
						Alignment.CENTRED, 
						effect + owner.paddings[selectedIndex].getLeft(),
						jiggle + owner.paddings[selectedIndex].getTop(),
						blankSpace - icon.getWidth2() -
									 owner.margins[selectedIndex].getValue(), 
						innerHeight);
				break;
				
			// Same as the case above with the text on the opposite side.
			case TEXT_R_VIEW_R:
				// Render icon on the right.
				icon.drawRotated(timed, owner.paddings[selectedIndex].getLeft() + effect +
						(blankSpace - icon.getWidth2()), 
						owner.paddings[selectedIndex].getTop() + jiggle + 
						((innerHeight - icon.getHeight2())/2), elapsedTime);
				
				owner.textPainter.drawText(timed, 
						text, fontId, Alignment.POPULAR_OPPOSITE, 
						Alignment.CENTRED, 
						effect + owner.paddings[selectedIndex].getLeft(),
						jiggle + owner.paddings[selectedIndex].getTop(),
						blankSpace - icon.getWidth2() -
									 owner.margins[selectedIndex].getValue(), 
						innerHeight);
				break;
				
			// The icon is centred horizontally at the top of the inner area; the text fills the
			// full width below it and the gap.
			case TEXT_B:
				// Render icon on top, text below it.
				icon.drawRotated(timed, owner.paddings[selectedIndex].getLeft() + 
						effect + ((blankSpace - icon.getWidth2())/2),
						jiggle + owner.paddings[selectedIndex].getTop(), elapsedTime);
				
				owner.textPainter.drawText(timed, 
						text, fontId, 
						Alignment.CENTRED, Alignment.CENTRED, 
						effect + owner.paddings[selectedIndex].getLeft(),
						jiggle + owner.paddings[selectedIndex].getTop() + icon.getHeight2()
							+ owner.margins[selectedIndex].getValue(),
						blankSpace,
						innerHeight - icon.getHeight2() - 
							owner.margins[selectedIndex].getValue());
				break;
			
			// The icon sits at the bottom, y = top + jiggle + innerHeight - iconHeight. The text
			// occupies the height above it minus the gap.
			case TEXT_T:
				// Render icon at the bottom, text above it.
				icon.drawRotated(timed, owner.paddings[selectedIndex].getLeft() + 
						effect + ((blankSpace - icon.getWidth2())/2),
						owner.paddings[selectedIndex].getTop() + jiggle + ((innerHeight - icon.getHeight2())), elapsedTime);
				
				owner.textPainter.drawText(timed, 
						text, fontId, Alignment.CENTRED, Alignment.CENTRED, 
						effect + owner.paddings[selectedIndex].getLeft(),
						jiggle + owner.paddings[selectedIndex].getTop(), blankSpace,
						innerHeight - icon.getHeight2() - 
							owner.margins[selectedIndex].getValue());
				break;
			// An unknown alignment is logged, leaving only the background image drawn.
			default:
				Log2.error("Alignment not implemented: " + owner.alignments);
				break;
			}					
		} else if(icon != null) {
			// An icon alone is centred in both directions inside the padded area.
			icon.drawRotated(timed, 
					owner.paddings[selectedIndex].getLeft() + effect + 
							(blankSpace - icon.getWidth2())/2, 
					owner.paddings[selectedIndex].getTop() + jiggle +
					((innerHeight - icon.getHeight2())/2), elapsedTime);
		} else if(text != null) {
			// Render only text.
			switch (owner.alignments[selectedIndex]) {
			// With text alone, the alignment only chooses the horizontal text alignment, and the
			// text uses the whole inner box.
			case TEXT_L_VIEW_L:
			case TEXT_L_VIEW_R:		
				owner.textPainter.drawText(timed, 
						text, fontId, Alignment.POPULAR, Alignment.CENTRED, 
						effect + owner.paddings[selectedIndex].getLeft(),
						owner.paddings[selectedIndex].getTop() + jiggle, blankSpace, innerHeight);	
				break;
			
			case TEXT_C_VIEW_L:
			case TEXT_C_VIEW_R:
			// Top and bottom alignments centre lone text, the same as the centre cases.
			case TEXT_B:
			case TEXT_T:
				owner.textPainter.drawText(timed, 
						text, fontId, Alignment.CENTRED, Alignment.CENTRED, 
						effect + owner.paddings[selectedIndex].getLeft(),
						owner.paddings[selectedIndex].getTop()+ jiggle, blankSpace, innerHeight);	
				break;
			case TEXT_R_VIEW_L:
			case TEXT_R_VIEW_R:				
				owner.textPainter.drawText(timed, 
						text, fontId, Alignment.POPULAR_OPPOSITE, Alignment.CENTRED, 
						effect + owner.paddings[selectedIndex].getLeft(),
						owner.paddings[selectedIndex].getTop()+ jiggle, blankSpace, innerHeight);	
				break;
			// As with icon and text, an unknown alignment is logged and the text is not drawn.
			default:
				Log2.error("Alignment not implemented: " + owner.alignments);
				break;
			}
			
		}
	}

}
