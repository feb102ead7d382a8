/*
 * Measures and draws one tab face for a radio-button model, reading every style value from the
 * shared owner frame: padding, per-state backgrounds, colors and offsets, text style, gap and
 * layout mode. setModel or setContent must run before measuring or painting, because every method
 * reads the model. Preferred size is the larger of the first background's size and the padded
 * picture and/or text size. paint picks the background by button state, switches to the disabled
 * look when the model is disabled, and places the picture and text by the owner's layout mode.
 */
package com.elvovex.lib.scrollbar;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.gui.scroll.RadioButton;
import com.elvovex.lib.gui.scroll.ButtonState;
import com.elvovex.lib.ui.event.handler.Valve;
import com.elvovex.lib.ui.media.Picture;

/**
 * A view over the button that constitutes a tab face.
 */
 public class TabButton implements Valve {
	 
	 /**
	  * Supplies text, pictures, state, enabled state and bounds; it is null until setModel runs.
	  */
	 private RadioButton model;
	 
	 /**
	  * These hold the last state and enabled state seen by paint; a change in either resets
	  * stateTime, so background and picture animations start again from local time zero.
	  */
	 private ButtonState state;
	 private com.elvovex.lib.core.gui.element.type.ButtonState mode;
	 private double stateTime; // state time measured when entered.
	
	 /**
	  * The frame's style arrays are indexed by button state ordinal in paint, and index 3 holds
	  * the disabled look.
	  */
	 final ListFrame owner;
	 
	 // cons
	
	 public TabButton(final ListFrame owner) {
		 this.owner = owner;
	 }

	 // model
	
	 @Override
	 public void setContent(final Surface model) {
		 setModel((RadioButton) model);
	 }

	 public void setModel(final RadioButton model) {
		 this.model = model;
	 }

	// Valve implementation

	 @Override
	 public void update() {
		// Only triggers play on the owner's fontStyle; this view keeps no state of its own to
		// update.
		owner.fontStyle.play();
	 }
	
	 /**
	  * Starts from the width of the first background in owner.rowViews, so a tab is never narrower
	  * than that, then widens to fit the content. With both picture and text, the width is left
	  * padding, picture width, gap (owner.fontSpec), text width and right padding. Example: a 16
	  * px picture, 4 px paddings, a 3 px gap and 50 px text give 77, which beats a 60 px
	  * background.
	  */
	 @Override
	 public int getPreferredWidth() {
		 // which one is the widest?
		 int width = owner.rowViews[0].getWidth2(); 
		
		Picture picture = model.getSelectedEffect();
		CharSequence text = model.getText();
		// When both are present, only side-by-side layouts are measured; TEXT_B, TEXT_T and any
		// other mode throw a RuntimeException, as paint does.
		if (picture != null && text != null) {
			// determine preferred width by layout:
			switch (owner.layoutMode) {
				case TEXT_L_VIEW_L :
				case TEXT_C_VIEW_L :
				case TEXT_R_VIEW_L :
				case TEXT_L_VIEW_R :
				case TEXT_C_VIEW_R :
				case TEXT_R_VIEW_R :
					int prefWidth = picture.getWidth2() + owner.padding.getLeft() + owner.fontSpec.getValue() + owner.textStyle.getTextWidth(text) + owner.padding.getRight();
					if (prefWidth > width) {
						// adjust
						width = prefWidth;
					}
					break;
				case TEXT_B :
				case TEXT_T :
					throw new RuntimeException("Alignment not implemented: " + owner.layoutMode);
				default :
					throw new RuntimeException("Alignment not implemented: " + owner.layoutMode);
			}
		}
		else {
			// just one is defined:
			if (picture != null) {
				// Picture only: the padded picture width, with no gap.
				int prefWidth = owner.padding.getLeft() + picture.getWidth2() + owner.padding.getRight();
				if (prefWidth > width) {
					width = prefWidth;
				}
			}
			else if (text != null) {
				// Text only: the padded text width. With neither picture nor text, the background
				// width is returned unchanged.
				int prefWidth = owner.padding.getLeft() + owner.textStyle.getTextWidth(text) + owner.padding.getRight();
				if (prefWidth > width) {
					width = prefWidth;
				}
			}
		}
		
		return width;
	 }
	 
	/**
	 * Every column has the same width, so the index is ignored.
	 */
	@Override
	public int getColumnWidth(int index) {
		return this.getPreferredWidth();
	}
	 
	 /**
	  * Mirrors getPreferredWidth vertically. Picture and text sit side by side, so the taller of
	  * the two sets the height, plus top and bottom padding; a 24 px picture, 14 px text and 3 px
	  * paddings give 30.
	  */
	 @Override
	 public int getPreferredHeight() {
		// which one is the tallest?
		int height = owner.rowViews[0].getHeight2(); 
		
		Picture picture = model.getSelectedEffect();
		CharSequence text = model.getText();
		if (picture != null && text != null) {
			// determine preferred height by layout:
			switch (owner.layoutMode) {
				case TEXT_L_VIEW_L :
				case TEXT_C_VIEW_L :
				case TEXT_R_VIEW_L :
				case TEXT_L_VIEW_R :
				case TEXT_C_VIEW_R :
				case TEXT_R_VIEW_R :
					int pictureHeight = picture.getHeight2();
					int textHeight = owner.textStyle.getTextHeight(text);
					int maxHeight = (pictureHeight > textHeight ? pictureHeight : textHeight) + owner.padding.getTop() + owner.padding.getBottom();
					if (maxHeight > height) {
						// adjust
						height = maxHeight;
					}
					break;
				case TEXT_B :
				case TEXT_T :
					throw new RuntimeException("Alignment not implemented: " + owner.layoutMode);
				default :
					throw new RuntimeException("Alignment not implemented: " + owner.layoutMode);
			}
		}
		else {
			// just one is defined:
			if (picture != null) {
				// Picture only: the padded picture height.
				int prefHeight = owner.padding.getTop() + picture.getHeight2() + owner.padding.getBottom();
				if (prefHeight > height) {
					height = prefHeight;
				}
			}
			else if (text != null) {
				// Text only: the padded text height. With neither, the first background's height
				// stands.
				int prefHeight = owner.padding.getTop() + owner.textStyle.getTextHeight(text) + owner.padding.getBottom();
				if (prefHeight > height) {
					height = prefHeight;
				}
			}
		}
		
		return height;
	}
	
	/**
	 * Every row has the same height, so the index is ignored.
	 */
	@Override
	public int getRowHeight(int index) {
		return this.getPreferredHeight();
	}

	/**
	 * Coordinates are relative to the button's own origin, and the bounds are half-open: with a
	 * model width of 80, x 79 is inside and x 80 is not.
	 */
	@Override
	public boolean contains(int x, int y) {
		return x >= 0 && y >= 0 && x < model.getWidth() && y < model.getHeight();
	}
	
	@Override
	public void tick(TimedMedia media) {
	}

	/**
	 * Change detection runs before drawing, so the state ordinal used below and the stateTime
	 * behind localTime both reflect the latest transition.
	 */
	@Override
	public void paint(TimedMedia media) {
		 // check if state changed?
		 if (model.getState() != state) {
			 state = model.getState();
			 stateTime = media.getSeconds();
		 }
		// check if mode changed?
		 if (model.getEnabledState() != mode) {
			 mode = model.getEnabledState();
			 stateTime = media.getSeconds();
		 }

		 int width = model.getWidth();
		 int height = model.getHeight();
		 // The state ordinal indexes owner.rowViews, owner.sizes and owner.cells, so each of those
		 // arrays needs an entry for every state value.
		 int image = state.ordinal();

		 // get state time
		 double time = media.getSeconds();
		 // Seconds since the last state or enabled change, passed to each draw call as the
		 // animation time.
		 double localTime = time - stateTime;
		
		// draw skin
		int contentWidth;
		int contentHeight;
		int fontColor;
		int contentX;
		int contentY;
		// When enabled, the background, font color and content offset follow the button state.
		// When disabled, owner.titleView is drawn instead, and index 3 of the color and offset
		// arrays is used whatever the state.
		if (mode != com.elvovex.lib.core.gui.element.type.ButtonState.DISABLED) {
			owner.rowViews[image].drawScaledRotated(media, 0, 0, width, height, localTime);
			// The content box is the button size less padding; contentX and contentY are a
			// per-state shift added to every content position.
			contentWidth = width - owner.padding.getLeft() - owner.padding.getRight();
			contentHeight = height - owner.padding.getTop() - owner.padding.getBottom();
			fontColor = owner.sizes[image];
			contentX = owner.cells[image].getHorizontal();
			contentY = owner.cells[image].getVertical();
		}
		else {
			owner.titleView.drawScaledRotated(media, 0, 0, width, height, localTime);
			contentWidth = width - owner.padding.getLeft() - owner.padding.getRight();
			contentHeight = height - owner.padding.getTop() - owner.padding.getBottom();
			fontColor = owner.sizes[3];
			contentX = owner.cells[3].getHorizontal();
			contentY = owner.cells[3].getVertical();
		}
		
		// draw content
		 Picture picture;
		 // A disabled button shows its unselected effect. An enabled one shows the selected
		 // effect, which is also the picture used for measuring.
		 if (mode != com.elvovex.lib.core.gui.element.type.ButtonState.DISABLED) {
			 picture = model.getSelectedEffect();
		 }
		 else {
			 picture = model.getUnselectedEffect();
		 }
		CharSequence text = model.getText();
		// In every side-by-side mode the picture is centred vertically: a content height of 20 and
		// a picture height of 12 put it 4 px below the top padding. The text box is the content
		// width less the picture width and the gap. In VIEW_L modes the picture sits at the left
		// with the text after the gap; in VIEW_R modes the picture is flush right and the text
		// starts at the left edge. TEXT_L, TEXT_C and TEXT_R use POPULAR, CENTRED and
		// POPULAR_OPPOSITE as the horizontal text alignment.
		if (picture != null && text != null) {
			switch (owner.layoutMode) {
				case TEXT_L_VIEW_L :
					picture.drawRotated(media, contentX + owner.padding.getLeft(), contentY + owner.padding.getTop() + (contentHeight - picture.getHeight2()) / 2, localTime);
					owner.textStyle.drawText(media, text, fontColor, Alignment.POPULAR, Alignment.CENTRED, contentX + owner.padding.getLeft() + picture.getWidth2() + owner.fontSpec.getValue(), contentY + owner.padding.getTop(), contentWidth - picture.getWidth2() - owner.fontSpec.getValue(), contentHeight);
					break;
				case TEXT_C_VIEW_L : 
					picture.drawRotated(media, contentX + owner.padding.getLeft(), contentY + owner.padding.getTop() + (contentHeight - picture.getHeight2()) / 2, localTime);
					owner.textStyle.drawText(media, text, fontColor, Alignment.CENTRED, Alignment.CENTRED, contentX + owner.padding.getLeft() + picture.getWidth2() + owner.fontSpec.getValue(), contentY + owner.padding.getTop(), contentWidth - picture.getWidth2() - owner.fontSpec.getValue(), contentHeight);
					break;
				case TEXT_R_VIEW_L :
					picture.drawRotated(media, contentX + owner.padding.getLeft(), contentY + owner.padding.getTop() + (contentHeight - picture.getHeight2()) / 2, localTime);
					owner.textStyle.drawText(media, text, fontColor, Alignment.POPULAR_OPPOSITE, Alignment.CENTRED, contentX + owner.padding.getLeft() + picture.getWidth2() + owner.fontSpec.getValue(), contentY + owner.padding.getTop(), contentWidth - picture.getWidth2() - owner.fontSpec.getValue(), contentHeight);
					break;
				case TEXT_L_VIEW_R :
					picture.drawRotated(media, contentX + owner.padding.getLeft() + contentWidth - picture.getWidth2(), contentY + owner.padding.getTop() + (contentHeight - picture.getHeight2()) / 2, localTime);
					owner.textStyle.drawText(media, text, fontColor, Alignment.POPULAR, Alignment.CENTRED, contentX + owner.padding.getLeft(), contentY + owner.padding.getTop(), contentWidth - picture.getWidth2() - owner.fontSpec.getValue(), contentHeight);
					break;
				case TEXT_C_VIEW_R :
					picture.drawRotated(media, contentX + owner.padding.getLeft() + contentWidth - picture.getWidth2(), contentY + owner.padding.getTop() + (contentHeight - picture.getHeight2()) / 2, localTime);
					owner.textStyle.drawText(media, text, fontColor, Alignment.CENTRED, Alignment.CENTRED, contentX + owner.padding.getLeft(), contentY + owner.padding.getTop(), contentWidth - picture.getWidth2() - owner.fontSpec.getValue(), contentHeight);
					break;
				case TEXT_R_VIEW_R : 
					picture.drawRotated(media, contentX + owner.padding.getLeft() + contentWidth - picture.getWidth2(), contentY + owner.padding.getTop() + (contentHeight - picture.getHeight2()) / 2, localTime);
					owner.textStyle.drawText(media, text, fontColor, Alignment.POPULAR_OPPOSITE, Alignment.CENTRED, contentX + owner.padding.getLeft(), contentY + owner.padding.getTop(), contentWidth - picture.getWidth2() - owner.fontSpec.getValue(), contentHeight);
					break;
				case TEXT_B :
				case TEXT_T :
					throw new RuntimeException("Alignment not implemented: " + owner.layoutMode);
				default :
					throw new RuntimeException("Alignment not implemented: " + owner.layoutMode);
			}
		}
		else {
			// either one is defined?
			if (picture != null) {
				// A picture on its own is centred both ways in the content box.
				picture.drawRotated(media, contentX + owner.padding.getLeft() + (contentWidth - picture.getWidth2()) / 2, contentY + owner.padding.getTop() + (contentHeight - picture.getHeight2()) / 2, localTime);
			}
			else if (text != null) {
				// Text on its own is centred in the whole content box. With neither, only the
				// background is drawn.
				owner.textStyle.drawText(media, text, fontColor, Alignment.CENTRED, Alignment.CENTRED, contentX + owner.padding.getLeft(), contentY + owner.padding.getTop(), contentWidth, contentHeight);
			}
		}
	 }
	 
}
