/*
 * Works out a menu item's preferred size from its left picture, its text, the owner theme's gaps,
 * indent and minimum sizes, and paints the item for its current state. The owner PanelTheme
 * supplies all metrics and pictures; the item's state ordinal picks which background, text slot
 * and offset are used from the owner's arrays. paint compares the model's state and button state
 * with the last ones it saw, and restarts the animation clock whenever either changes. The size
 * methods and paint are independent, but each reads the model set through setContent, so that must
 * be called first.
 */
package com.elvovex.lib.alert.skin;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.ui.select.ItemState;
import com.elvovex.lib.ui.select.MenuItem;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.ui.form.control.DrawHandle;

/**
 * Sizes and paints a menu item with its picture and/or text.
 */
public class ButtonContent implements DrawHandle {

	// UI properties
	private MenuItem model;
	// state
	private ItemState state;
	/**
	 * Last item state and button state seen by paint. Both start null, so any non-null value on
	 * the first paint counts as a change.
	 */
	private ButtonState mode;
	/**
	 * Seconds from the media clock when state or mode last changed. paint subtracts it from the
	 * current time, so animations restart at zero on every change.
	 */
	private double stateTime;

	/**
	 * Theme that supplies every picture, font and spacing used here; it is shared with whoever
	 * built this handle.
	 */
	final PanelTheme owner;

	public ButtonContent(final PanelTheme iOwner) {
		owner = iOwner;
	}

	@Override
	public void setContent(final Surface content) {
		// The content must be a MenuItem; any other Surface fails the cast with a
		// ClassCastException.
		setModel((MenuItem) content);
	}

	public void setModel(final MenuItem model) {
		this.model = model;
	}

	@Override
	public void draw() {
		owner.border.play();
	}

	/**
	 * With a picture and text, the width is the left gap plus picture width plus indent plus text
	 * width plus the right gap. For example, gaps 4 and 4, picture 16, indent 6 and text 50 give
	 * 80. A state 0 panel 60 wide keeps 80, and an inset 100 wide raises it to 100. With neither
	 * picture nor text, the state 0 panel width is the starting value.
	 */
	@Override
	public int getPreferredWidth() {
		// base width
		int width = owner.panels[0].getWidth2();
		Picture left = model.getLeftImage();
		CharSequence text = model.getText();
		if (left != null && text != null) {
			switch (owner.placement) {
				case TEXT_B:
				case TEXT_T:
				{
					// text below/above picture
					throw new RuntimeException("Alignment not implemented: " + owner.placement);
				}
				// left alignment
				case TEXT_L_VIEW_L:
				case TEXT_C_VIEW_L:
				case TEXT_R_VIEW_L:
				// right alignment
				case TEXT_L_VIEW_R:
				case TEXT_C_VIEW_R:
				case TEXT_R_VIEW_R:
				{
					// size width by the image and the title
					width = owner.gap.getLeft() + left.getWidth2() + owner.indent.getValue() + owner.textColor.getTextWidth(text) + owner.gap.getRight();
					// Never narrower than the state 0 panel picture, so the background is not
					// squeezed below its own size.
					width = width > owner.panels[0].getWidth2() ? width : owner.panels[0].getWidth2();
					break;
				}
				default: throw new RuntimeException("Alignment not implemented: " + owner.placement);
			}
		} else if (left != null) {
			// Picture only: no indent is added, since there is no text to separate.
			width = owner.gap.getLeft() + left.getWidth2() + owner.gap.getRight();
			width = width > owner.panels[0].getWidth2() ? width : owner.panels[0].getWidth2();
		} else if (text != null) {
			width = owner.gap.getLeft() + owner.textColor.getTextWidth(text) + owner.gap.getRight();
			width = width > owner.panels[0].getWidth2() ? width : owner.panels[0].getWidth2();
		}
		// minimum width
		width = owner.inset.getWidth() > width ? owner.inset.getWidth() : width;

		return width;
	}

	/**
	 * Every column has the same width; the index is ignored.
	 */
	@Override
	public int getColumnWidth(final int index) {
		return getPreferredWidth();
	}

	/**
	 * Mirrors getPreferredWidth vertically: the taller of picture and text plus the top and bottom
	 * gaps, then raised to the state 0 panel height and to the inset height.
	 */
	@Override
	public int getPreferredHeight() {
		// base height
		int height = owner.panels[0].getHeight2();
		Picture left = model.getLeftImage();
		CharSequence text = model.getText();
		if (left != null && text != null) {
			switch (owner.placement) {
				case TEXT_B:
				case TEXT_T:
				{
					// text below/above picture
					throw new RuntimeException("Alignment not implemented: " + owner.placement);
				}
				// left alignment
				case TEXT_L_VIEW_L:
				case TEXT_C_VIEW_L:
				case TEXT_R_VIEW_L:
				// right alignment
				case TEXT_L_VIEW_R:
				case TEXT_C_VIEW_R:
				case TEXT_R_VIEW_R:
				{
					// size height by the title or image, depending on which is bigger
					height = left.getHeight2() <= owner.textColor.getTextHeight(text) ? owner.textColor.getTextHeight(text) : left.getHeight2();
					height = owner.gap.getTop() + height + owner.gap.getBottom();
					height = height > owner.panels[0].getHeight2() ? height : owner.panels[0].getHeight2();
					break;
				}
				default: throw new RuntimeException("Alignment not implemented: " + owner.placement);
			}
		} else if (left != null) {
			height = owner.gap.getTop() + left.getHeight2() + owner.gap.getBottom();
			height = height > owner.panels[0].getHeight2() ? height : owner.panels[0].getHeight2();
		} else if (text != null) {
			height = owner.gap.getTop() + owner.textColor.getTextHeight(text) + owner.gap.getBottom();
			height = height > owner.panels[0].getHeight2() ? height : owner.panels[0].getHeight2();
		}
		// minimum height
		height = owner.inset.getHeight() > height ? owner.inset.getHeight() : height;

		return height;
	}

	/**
	 * Every row has the same height; the index is ignored.
	 */
	@Override
	public int getRowHeight(final int index) {
		return getPreferredHeight();
	}

	/**
	 * Hit test in the item's own coordinates: (0,0) up to, but not including, the model's width
	 * and height.
	 */
	@Override
	public boolean contains(final int x, final int y) {
		return x >= 0 && y >= 0 && x < model.getWidth() && y < model.getHeight();
	}

	@Override
	public void paint(final TimedMedia media) {
		// A change of either value resets the clock, so the time passed to the pictures counts
		// from the most recent change.
		if (model.getState() != state) {
			state = model.getState();
			stateTime = media.getSeconds();
		}
		if (model.getButtonState() != mode) {
			mode = model.getButtonState();
			stateTime = media.getSeconds();
		}
		// The ordinal indexes the owner's per-state arrays. It needs a non-null state, so the
		// model must have reported one by now.
		final int state = this.state.ordinal();
		int width = model.getWidth();
		int height = model.getHeight();
		double time = media.getSeconds() - stateTime;
		// actual painting...
		if (mode == ButtonState.DISABLED) {
			throw new RuntimeException("Disabled buttons not supported.");
		}
		// border rendering
		int text, offX, offY;
		// Selected items use the owner's borders, the odd text slot and the maximums offsets;
		// other items use the panels, the even slot and the paddings. For example, state ordinal 1
		// takes text slot 3 when selected and slot 2 when not.
		if (model.isSelected()) {
			owner.borders[state].drawScaledRotated(media, 0, 0, width, height, time);
			text = owner.insets[ state * 2 + 1 ];
			offX = owner.maximums[state].getHorizontal();
			offY = owner.maximums[state].getVertical();
		} else {
			owner.panels[state].drawScaledRotated(media, 0, 0, width, height, time);
			text = owner.insets[ state * 2 ];
			offX = owner.paddings[state].getHorizontal();
			offY = owner.paddings[state].getVertical();
		}
		final Picture left = (mode != ButtonState.DISABLED ? model.getLeftImage() : model.getRightImage());
		// Width and height are next shrunk to the area inside the gaps. Every position below adds
		// the left or top gap and the state offset back to map into item coordinates.
		final CharSequence str = model.getText();
		// space left inside the gaps
		width -= owner.gap.getLeft() + owner.gap.getRight();
		height -= owner.gap.getTop() + owner.gap.getBottom();
		// rendering the image and/or text occurs here...
		if (left != null && str != null) {
			switch (owner.placement) {
				// For a picture at the left, the picture is centred vertically in the inner area.
				// With an item 40 high and gaps 4 and 4, the inner height is 32, so a picture 16
				// high sits at 4 + offY + 8. The text then starts after the picture and indent,
				// and gets the remaining width.
				case TEXT_L_VIEW_L: // left alignment
				{
					// icon
					left.drawRotated(media, offX + owner.gap.getLeft(), owner.gap.getTop() + offY + (height - left.getHeight2()) / 2, time);
					// title
					owner.textColor.drawText(media, str, text, com.elvovex.lib.font.Alignment.POPULAR, com.elvovex.lib.font.Alignment.CENTRED, owner.gap.getLeft() + offX + left.getWidth2() + owner.indent.getValue(), offY + owner.gap.getTop(), width - left.getWidth2() - owner.indent.getValue(), height);
					break;
				}
				case TEXT_C_VIEW_L: // left alignment
				{
					// icon
					left.drawRotated(media, offX + owner.gap.getLeft(), owner.gap.getTop() + offY + (height - left.getHeight2()) / 2, time);
					// title
					owner.textColor.drawText(media, str, text, com.elvovex.lib.font.Alignment.CENTRED, com.elvovex.lib.font.Alignment.CENTRED, owner.gap.getLeft() + offX + left.getWidth2() + owner.indent.getValue(), offY + owner.gap.getTop(), width - left.getWidth2() - owner.indent.getValue(), height);
					break;
				}
				case TEXT_R_VIEW_L: // left alignment
				{
					// icon
					left.drawRotated(media, offX + owner.gap.getLeft(), owner.gap.getTop() + offY + (height - left.getHeight2()) / 2, time);
					// title
					owner.textColor.drawText(media, str, text, com.elvovex.lib.font.Alignment.POPULAR_OPPOSITE, com.elvovex.lib.font.Alignment.CENTRED, owner.gap.getLeft() + offX + left.getWidth2() + owner.indent.getValue(), offY + owner.gap.getTop(), width - left.getWidth2() - owner.indent.getValue(), height);
					break;
				}
				// For a picture at the right, it is placed against the inner area's right edge.
				// The text starts at the left edge and gets the same reduced width as in the left
				// cases.
				case TEXT_L_VIEW_R: // right alignment
				{
					// icon
					left.drawRotated(media, owner.gap.getLeft() + offX + width - left.getWidth2(), owner.gap.getTop() + offY + (height - left.getHeight2()) / 2, time);
					// title
					owner.textColor.drawText(media, str, text, com.elvovex.lib.font.Alignment.POPULAR, com.elvovex.lib.font.Alignment.CENTRED, offX + owner.gap.getLeft(), offY + owner.gap.getTop(), width - left.getWidth2() - owner.indent.getValue(), height);
					break;
				}
				case TEXT_C_VIEW_R: // right alignment
				{
					// icon
					left.drawRotated(media, owner.gap.getLeft() + offX + width - left.getWidth2(), owner.gap.getTop() + offY + (height - left.getHeight2()) / 2, time);
					// title
					owner.textColor.drawText(media, str, text, com.elvovex.lib.font.Alignment.CENTRED, com.elvovex.lib.font.Alignment.CENTRED, offX + owner.gap.getLeft(), offY + owner.gap.getTop(), width - left.getWidth2() - owner.indent.getValue(), height);
					break;
				}
				case TEXT_R_VIEW_R: // right alignment
				{
					// icon
					left.drawRotated(media, owner.gap.getLeft() + offX + width - left.getWidth2(), owner.gap.getTop() + offY + (height - left.getHeight2()) / 2, time);
					// title
					owner.textColor.drawText(media, str, text, com.elvovex.lib.font.Alignment.POPULAR_OPPOSITE, com.elvovex.lib.font.Alignment.CENTRED, offX + owner.gap.getLeft(), offY + owner.gap.getTop(), width - left.getWidth2() - owner.indent.getValue(), height);
					break;
				}
				// The picture is centred horizontally at the top. The text box starts below it,
				// one indent lower, and has the picture and indent taken off its height.
				case TEXT_B: // text below
				{
					// icon
					left.drawRotated(media, owner.gap.getLeft() + offX + (width - left.getWidth2()) / 2, offY + owner.gap.getTop(), time);
					// title
					owner.textColor.drawText(media, str, text, com.elvovex.lib.font.Alignment.CENTRED, com.elvovex.lib.font.Alignment.CENTRED, offX + owner.gap.getLeft(), offY + owner.gap.getTop() + left.getHeight2() + owner.indent.getValue(), width, height - left.getHeight2() - owner.indent.getValue());
					break;
				}
				// The picture sits at the bottom of the inner area. The text box stays at the top,
				// with the picture height and indent removed from its height.
				case TEXT_T: // text above
				{
					// icon
					left.drawRotated(media, owner.gap.getLeft() + offX + (width - left.getWidth2()) / 2, owner.gap.getTop() + offY + height - left.getHeight2(), time);
					// title
					owner.textColor.drawText(media, str, text, com.elvovex.lib.font.Alignment.CENTRED, com.elvovex.lib.font.Alignment.CENTRED, offX + owner.gap.getLeft(), offY + owner.gap.getTop(), width, height - left.getHeight2() - owner.indent.getValue());
					break;
				}
				default: com.elvovex.lib.boot.log.Log2.error("Alignment not implemented: " + owner.placement);
			}
		} else if (left != null) {
			// icon only, need to center horizontally + vertically
			left.drawRotated(media, owner.gap.getLeft() + offX + (width - left.getWidth2()) / 2, owner.gap.getTop() + offY + (height - left.getHeight2()) / 2, time);
		} else if (str != null) {
			// text only
			switch (owner.placement) {
				// Text only: each placement keeps just its text alignment and uses the whole inner
				// area. The picture part of the placement does not matter here.
				case TEXT_L_VIEW_L:
				case TEXT_L_VIEW_R: // text is left aligned
					owner.textColor.drawText(media, str, text, com.elvovex.lib.font.Alignment.POPULAR, com.elvovex.lib.font.Alignment.CENTRED, offX + owner.gap.getLeft(), offY + owner.gap.getTop(), width, height);
					break;
				case TEXT_C_VIEW_L:
				case TEXT_C_VIEW_R: // text is center aligned
				case TEXT_B:
				case TEXT_T:
				{
					// text below/above is centered as well
					owner.textColor.drawText(media, str, text, com.elvovex.lib.font.Alignment.CENTRED, com.elvovex.lib.font.Alignment.CENTRED, offX + owner.gap.getLeft(), offY + owner.gap.getTop(), width, height);
					break;
				}
				case TEXT_R_VIEW_L:
				case TEXT_R_VIEW_R: // text is right aligned
					owner.textColor.drawText(media, str, text, com.elvovex.lib.font.Alignment.POPULAR_OPPOSITE, com.elvovex.lib.font.Alignment.CENTRED, offX + owner.gap.getLeft(), offY + owner.gap.getTop(), width, height);
					break;
				default: com.elvovex.lib.boot.log.Log2.error("Alignment not implemented: " + owner.placement);
			}
		}
	}

	/**
	 * Nothing is advanced per tick; paint derives elapsed time from stateTime.
	 */
	@Override
	public void tick(final TimedMedia media) {

	}
}
