/*
 * Measures and paints one cell for a GroupItem, whose index selects per-item resources on the
 * owning Pager: icon grids, paddings, caption gaps, frame layouts and minimum images. The
 * preferred size is the largest of three things: the base normal icon, the packed content (padding
 * plus picture, caption gap and text), and the item's image. paint watches the item's state and
 * enabled state, and restarts its animation clock whenever either changes. It then picks a
 * background and an offset and length slot, and places the picture and text according to the
 * item's frame layout. setModel must run before any sizing or painting.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.text.editor.field.GroupItem;
import com.elvovex.lib.text.editor.field.ScrollArrowState;
import com.elvovex.lib.ui.event.listener.Plug;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.core.gui.element.type.ButtonState;

public class TextLayoutCell implements Plug {

	final Pager owner;
	private GroupItem model;
	/**
	 * The item state seen at the last paint; its ordinal picks the icon-grid column and the offset
	 * and length slots.
	 */
	private ScrollArrowState viewMode;
	private ButtonState enabledState;
	/**
	 * Canvas time when the state or enabled state last changed; paint measures the animation time
	 * t from here.
	 */
	private double startTime;

	public TextLayoutCell(Pager parent) {
		this.owner = parent;
	}

	@Override
	public void setContent(Surface panel) {
		setModel((GroupItem) panel);
	}

	public void setModel(GroupItem panel) {
		this.model = panel;
	}

	@Override
	public void insert() {
		owner.frame.play();
	}

	@Override
	public int getPreferredWidth() {
		int index = model.getIndex();
		// The floor is the width of the normal icon in column 0 for this item, whatever the
		// current state.
		int w = owner.normalIconGrid[index][0].getWidth2();

		// evaluate if the icon cell has to be enlarged
		Picture picture = model.getIcon();
		CharSequence text = model.getText();
		if (picture != null && text != null) {
			// picture and text
			switch (owner.frames[index]) {
				case TEXT_L_VIEW_L:
				case TEXT_C_VIEW_L:
				case TEXT_R_VIEW_L:
				case TEXT_L_VIEW_R:
				case TEXT_C_VIEW_R:
				case TEXT_R_VIEW_R:
					// Example: paddings 4 and 4, picture 16, caption gap 6 and text 40 give 70,
					// which beats a 48-wide base icon.
					int packedW = owner.paddings[index].getLeft() + picture.getWidth2() + owner.captions[index].getValue() + owner.labelFont.getTextWidth(text) + owner.paddings[index].getRight();
					w = (packedW > w ? packedW : w);
					break;
				case TEXT_B:
				case TEXT_T:
					throw new RuntimeException("Alignment not implemented: " + owner.frames[index]);
				default:
					throw new RuntimeException("Alignment not implemented: " + owner.frames); // should never happen
			}
		} else if (picture != null) {
			// only picture
			int packedW = owner.paddings[index].getLeft() + picture.getWidth2() + owner.paddings[index].getRight();
			w = packedW <= w ? w : packedW;
		} else if (text != null) {
			// only text
			int packedW = owner.paddings[index].getLeft() + owner.labelFont.getTextWidth(text) + owner.paddings[index].getRight();
			w = ( packedW > w ? packedW : w);
		}
		// The item's image width sets one more lower bound on the result.
		return owner.images[index].getWidth() > w ? owner.images[index].getWidth() : w;
	}

	@Override
	public int getColumnWidth(int hint) {
		// The hint is ignored; the column width is always the preferred width.
		return getPreferredWidth();
	}

	@Override
	public int getPreferredHeight() {
		int index = model.getIndex();
		int h = owner.normalIconGrid[index][0].getHeight2();

		// evaluate if the icon cell has to be enlarged
		Picture picture = model.getIcon();
		CharSequence text = model.getText();
		if (picture != null && text != null) {
			// picture and text
			switch (owner.frames[index]) {
				case TEXT_L_VIEW_L:
				case TEXT_C_VIEW_L:
				case TEXT_R_VIEW_L:
				case TEXT_L_VIEW_R:
				case TEXT_C_VIEW_R:
				case TEXT_R_VIEW_R:
					int pictureH = picture.getHeight2();
					int textH = owner.labelFont.getTextHeight(text);
					// Picture and text sit side by side, so the taller of the two counts rather
					// than their sum. For example, a picture 16 high, text 12 high and paddings 3
					// and 3 give 22.
					int packedH = (pictureH > textH ? pictureH : textH) + owner.paddings[index].getTop() + owner.paddings[index].getBottom();
					h = (packedH > h ? packedH : h);
					break;
				case TEXT_B:
				case TEXT_T:
					throw new RuntimeException("Alignment not implemented: " + owner.frames[index]);
				default:
					throw new RuntimeException("Alignment not implemented: " + owner.frames); // should never happen
			}
		} else if (picture != null) {
			// only picture
			int packedH = owner.paddings[index].getTop() + picture.getHeight2() + owner.paddings[index].getBottom();
			h = packedH <= h ? h : packedH;
		} else if (text != null) {
			// only text
			int packedH = owner.paddings[index].getTop() + owner.labelFont.getTextHeight(text) + owner.paddings[index].getBottom();
			h = ( packedH > h ? packedH : h);
		}
		return owner.images[index].getHeight() > h ? owner.images[index].getHeight() : h;
	}

	@Override
	public int getRowHeight(int hint) {
		return getPreferredHeight();
	}

	@Override
	public boolean contains(int x, int y) {
		// Hit test in local coordinates, with the right and bottom edges excluded.
		return x >= 0 && y >= 0 && x < model.getWidth() && y < model.getHeight();
	}

	@Override
	public void paint(TimedMedia canvas) {
		// Checked by identity. On the first paint viewMode is still null, so the current state and
		// start time are recorded.
		if (model.getState() != viewMode) {
			// initialize
			viewMode = model.getState();
			startTime = canvas.getSeconds();
		}
		// A change in enabled state also restarts t at zero.
		if (model.getEnabledState() != enabledState) {
			// reset
			enabledState = model.getEnabledState();
			startTime = canvas.getSeconds();
		}

		// prepare
		int index = model.getIndex();
		int state = viewMode.ordinal();
		int w = model.getWidth();
		int h = model.getHeight();
		double t = canvas.getSeconds() - startTime;

		// is disabled?
		int length;
		int x, y;
		// lengths and offsets hold one pair of slots per state: slot state*2 for normal and
		// state*2+1 for focused. For example, a focused item with ordinal 2 reads slot 5.
		if (enabledState != ButtonState.DISABLED) {
			// not disabled - draw normal or focus icon
			if (model.isSelected()) {
				// focused
				// draw the background icon
				owner.focusIconGrid[index][state].drawScaledRotated(canvas, 0, 0, w, h, t);

				// get gap and line length info
				length = owner.lengths[state * 2 + 1];
				x = owner.offsets[state * 2 + 1].getHorizontal();
				y = owner.offsets[state * 2 + 1].getVertical();
			} else {
				// not focused
				// draw the background icon
				owner.normalIconGrid[index][state].drawScaledRotated(canvas, 0, 0, w, h, t);

				// get gap and line length info
				length = owner.lengths[state * 2];
				x = owner.offsets[state * 2].getHorizontal();
				y = owner.offsets[state * 2].getVertical();
			}
		} else {
			// disabled - draw inactive icon
			// draw the background icon
			owner.endIcons[index].drawScaledRotated(canvas, 0, 0, w, h, t);

			// get gap and line length info
			length = owner.lengths[6];
			// When disabled, the item's end icon and slot 6 are used, whatever the state.
			x = owner.offsets[6].getHorizontal();
			y = owner.offsets[6].getVertical();
		}

		// draw the content in the middle
		Picture picture;
		// A disabled cell shows the item's pressed icon in place of its normal icon.
		if (enabledState != ButtonState.DISABLED) {
			picture = model.getIcon();
		} else {
			picture = model.getPressedIcon();
		}
		CharSequence text = model.getText();

		// determine content size
		int cW = w - (owner.paddings[index].getLeft() + owner.paddings[index].getRight());
		// The content box is the cell minus its paddings. For example, 100x40 with paddings 4, 4,
		// 3 and 3 leaves 92x34.
		int cH = h - (owner.paddings[index].getTop() + owner.paddings[index].getBottom());

		// All positions are shifted by the chosen offset x,y. In VIEW_L frames the picture sits at
		// the content's left edge and the text starts after picture and caption gap. In VIEW_R
		// frames the picture sits flush right. TEXT_L, TEXT_C and TEXT_R map to POPULAR, CENTRED
		// and POPULAR_OPPOSITE, and text is always centred vertically.
		if (picture != null && text != null) {
			// both picture and text
			switch (owner.frames[index]) {
				case TEXT_L_VIEW_L:
					// The picture is centred vertically: with cH 34 and a picture 16 high it is
					// drawn (34-16)/2 = 9 below the top padding.
					picture.drawRotated(canvas, x + owner.paddings[index].getLeft(), y + owner.paddings[index].getTop() + (cH - picture.getHeight2()) / 2, t);
					owner.labelFont.drawText(canvas, text, length, Alignment.POPULAR, Alignment.CENTRED, x + owner.paddings[index].getLeft() + picture.getWidth2() + owner.captions[index].getValue(), y + owner.paddings[index].getTop(), cW - picture.getWidth2() - owner.captions[index].getValue(), cH);
					break;
				case TEXT_C_VIEW_L:
					picture.drawRotated(canvas, x + owner.paddings[index].getLeft(), y + owner.paddings[index].getTop() + (cH - picture.getHeight2()) / 2, t);
					owner.labelFont.drawText(canvas, text, length, Alignment.CENTRED, Alignment.CENTRED, x + owner.paddings[index].getLeft() + picture.getWidth2() + owner.captions[index].getValue(), y + owner.paddings[index].getTop(), cW - picture.getWidth2() - owner.captions[index].getValue(), cH);
					break;
				case TEXT_R_VIEW_L:
					picture.drawRotated(canvas, x + owner.paddings[index].getLeft(), y + owner.paddings[index].getTop() + (cH - picture.getHeight2()) / 2, t);
					owner.labelFont.drawText(canvas, text, length, Alignment.POPULAR_OPPOSITE, Alignment.CENTRED, x + owner.paddings[index].getLeft() + picture.getWidth2() + owner.captions[index].getValue(), y + owner.paddings[index].getTop(), cW - picture.getWidth2() - owner.captions[index].getValue(), cH);
					break;
				case TEXT_L_VIEW_R:
					// x = left padding + cW - picture width puts the picture's right edge on the
					// content's right edge. The text starts at the left padding but keeps the same
					// reduced width.
					picture.drawRotated(canvas, x + owner.paddings[index].getLeft() + cW - picture.getWidth2(), y + owner.paddings[index].getTop() + (cH - picture.getHeight2()) / 2, t);
					owner.labelFont.drawText(canvas, text, length, Alignment.POPULAR, Alignment.CENTRED, x + owner.paddings[index].getLeft(), y + owner.paddings[index].getTop(), cW - picture.getWidth2() - owner.captions[index].getValue(), cH);
					break;
				case TEXT_C_VIEW_R:
					picture.drawRotated(canvas, x + owner.paddings[index].getLeft() + cW - picture.getWidth2(), y + owner.paddings[index].getTop() + (cH - picture.getHeight2()) / 2, t);
					owner.labelFont.drawText(canvas, text, length, Alignment.CENTRED, Alignment.CENTRED, x + owner.paddings[index].getLeft(), y + owner.paddings[index].getTop(), cW - picture.getWidth2() - owner.captions[index].getValue(), cH);
					break;
				case TEXT_R_VIEW_R:
					picture.drawRotated(canvas, x + owner.paddings[index].getLeft() + cW - picture.getWidth2(), y + owner.paddings[index].getTop() + (cH - picture.getHeight2()) / 2, t);
					owner.labelFont.drawText(canvas, text, length, Alignment.POPULAR_OPPOSITE, Alignment.CENTRED, x + owner.paddings[index].getLeft(), y + owner.paddings[index].getTop(), cW - picture.getWidth2() - owner.captions[index].getValue(), cH);
					break;
				case TEXT_B:
					// TEXT_B centres the picture horizontally at the top and puts the text below
					// it in the remaining height. TEXT_T puts the picture at the bottom and the
					// text above it.
					picture.drawRotated(canvas, x + owner.paddings[index].getLeft() + (cW - picture.getWidth2()) / 2, y + owner.paddings[index].getTop(), t);
					owner.labelFont.drawText(canvas, text, length, Alignment.CENTRED, Alignment.CENTRED, x + owner.paddings[index].getLeft(), y + owner.paddings[index].getTop() + picture.getHeight2() + owner.captions[index].getValue(), cW, cH - picture.getHeight2() - owner.captions[index].getValue());
					break;
				case TEXT_T:
					picture.drawRotated(canvas, x + owner.paddings[index].getLeft() + (cW - picture.getWidth2()) / 2, y + owner.paddings[index].getTop() + cH - picture.getHeight2(), t);
					owner.labelFont.drawText(canvas, text, length, Alignment.CENTRED, Alignment.CENTRED, x + owner.paddings[index].getLeft(), y + owner.paddings[index].getTop(), cW, cH - picture.getHeight2() - owner.captions[index].getValue());
					break;
				// An unknown frame is only logged, and neither picture nor text is drawn.
				default:
					// not implemented
					Log2.error("Alignment not implemented: " + owner.frames); // should never happen
					break;
			}
		} else if (picture != null) {
			// only picture
			picture.drawRotated(canvas, x + owner.paddings[index].getLeft() + (cW - picture.getWidth2()) / 2, y + owner.paddings[index].getTop() + (cH - picture.getHeight2()) / 2, t);
		} else if (text != null) {
			// only text
			switch (owner.frames[index]) {
				// With text alone, the picture side of the frame does not matter; only the text
				// alignment is used, and TEXT_B and TEXT_T centre it.
				case TEXT_L_VIEW_L:
				case TEXT_L_VIEW_R:
					owner.labelFont.drawText(canvas, text, length, Alignment.POPULAR, Alignment.CENTRED, x + owner.paddings[index].getLeft(), y + owner.paddings[index].getTop(), cW, cH);
					break;
				case TEXT_C_VIEW_L:
				case TEXT_C_VIEW_R:
				case TEXT_B:
				case TEXT_T:
					owner.labelFont.drawText(canvas, text, length, Alignment.CENTRED, Alignment.CENTRED, x + owner.paddings[index].getLeft(), y + owner.paddings[index].getTop(), cW, cH);
					break;
				case TEXT_R_VIEW_L:
				case TEXT_R_VIEW_R:
					owner.labelFont.drawText(canvas, text, length, Alignment.POPULAR_OPPOSITE, Alignment.CENTRED, x + owner.paddings[index].getLeft(), y + owner.paddings[index].getTop(), cW, cH);
					break;
				default:
					// not implemented
					Log2.error("Alignment not implemented: " + owner.frames); // should never happen
					break;
			}
		}
	}

	@Override
	public void tick(TimedMedia canvas) {
	}
}
