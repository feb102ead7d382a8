/*
 * Draws and measures a single toggle option for a TextLabelView owner, reading that owner's sprite
 * arrays, colour table, text offsets, insets, margin and minimum size directly. A ToggleButton
 * model, set through setContent or setModel before any other call, supplies the icon, text, size,
 * state, selection and enabled state. Measuring adds the label insets around the icon and text,
 * then raises the result to the first normal sprite's size and the owner's alignment size. Each
 * paint compares the model with the state, selection and enabled values seen on the previous paint
 * and restarts the animation clock on any change. It then picks a background sprite, colour and
 * offset from those values and places icon and text according to owner.justify.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.text.editor.field.ToggleButton;
import com.elvovex.lib.text.editor.field.ToggleState;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.ui.event.listener.Hook;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.log.Log2;

public class OptionLayoutView implements Hook {
	
	// ****************************************************************************************************************************************************************************
	// INTERNAL REFERENCE

	final TextLabelView owner;
	
	// ****************************************************************************************************************************************************************************
	// MODEL
	
	private ToggleButton model;
	/**
	 * Snapshot of the model as of the previous paint; starting as null, false and null, the first
	 * paint copies any differing model value and records the time.
	 */
	private ToggleState state;
	private boolean toggled;
	private ButtonState enabled;
	
	/**
	 * Screen time in seconds of the latest change to state, selection or enabled state; paint
	 * subtracts it from the current time, so sprite animations restart from zero after each
	 * change.
	 */
	private double stateTime;
	
	/**
	 * Only the owner is taken here; the model arrives later through setContent or setModel.
	 */
	public OptionLayoutView(TextLabelView owner) {
		this.owner = owner;
	}
	
	@Override
	public void setContent(Surface data) {
		// The content must be a ToggleButton. Any other Surface fails the cast here.
		setModel((ToggleButton) data);
	}

	/**
	 * Nothing to advance per tick: the animation time is worked out in paint from the screen's
	 * seconds.
	 */
	@Override
	public void tick(TimedMedia resources) {
	}
	
	/**
	 * Replaces the model without touching the snapshot fields, so the next paint notices any
	 * differing values and restarts the animation clock.
	 */
	public void setModel(ToggleButton model) {
		this.model = model;
	}
	
	// ****************************************************************************************************************************************************************************
	// METRICS
	
	@Override
	public void fire() {
		// Fired when the option is pressed. The only effect is the owner's option sound.
		owner.font.play();
	}

	/**
	 * The result is the largest of the first normal sprite's width, the icon and/or text plus the
	 * left and right insets, and the owner's alignment width. For example, with a sprite 40 wide,
	 * insets of 4 and 4, an icon 16 wide, margin 3 and text 50 wide, the side-by-side sum is
	 * 4+16+3+50+4 = 77, which beats 40 and any alignment width below 77.
	 */
	@Override
	public int getPreferredWidth() {
		// start with minimum width
		int width = owner.normalSprites[0].getWidth2();
		
		// expand in case it's too small
		Picture icon = model.getIcon();
		CharSequence text = model.getText();
		// Icon and text may each be null; each combination is measured separately, and with
		// neither the result is only the sprite and alignment minimum.
		if ((icon != null) && (text != null)) {
			// With both icon and text, only the six side-by-side justifications are measured;
			// TEXT_T, TEXT_B and any other value end in a RuntimeException.
			switch (owner.justify) {
			case TEXT_L_VIEW_L:
			case TEXT_C_VIEW_L:
			case TEXT_R_VIEW_L:
			case TEXT_L_VIEW_R:
			case TEXT_C_VIEW_R:
			case TEXT_R_VIEW_R:
				// image and text side by side
				int w2 = owner.labelLayout.getLeft() + icon.getWidth2() + owner.margin.getValue() + owner.color.getTextWidth(text) + owner.labelLayout.getRight();
				width = (w2 > width) ? w2 : width;
				break;
			case TEXT_T:
			case TEXT_B:
				throw new RuntimeException("Alignment not implemented: " + owner.justify);
			default:
				throw new RuntimeException("Alignment not implemented: " + owner.justify);
			}
			
		} else if (icon != null) {
			// only the image
			int w2 = owner.labelLayout.getLeft() + icon.getWidth2() + owner.labelLayout.getRight();
			width = (w2 > width) ? w2 : width;
		} else if (text != null) {
			// only the text
			int w2 = owner.labelLayout.getLeft() + owner.color.getTextWidth(text) + owner.labelLayout.getRight();
			width = (w2 > width) ? w2 : width;
		}
		
		// apply minimum
		width = (owner.alignment.getWidth() > width) ? owner.alignment.getWidth() : width;
		
		return width;
	}

	/**
	 * The column index is ignored: every column reports the same preferred width.
	 */
	@Override
	public int getColumnWidth(int column) {
		return getPreferredWidth();
	}

	/**
	 * Same scheme as the width, except that side by side only the taller of icon and text counts.
	 * For example, an icon 16 high beside text 12 high with top and bottom insets of 3 gives
	 * max(16, 12) + 3 + 3 = 22, raised to the first normal sprite's height or the alignment height
	 * if either is larger.
	 */
	@Override
	public int getPreferredHeight() {
		// start with minimum height
		int height = owner.normalSprites[0].getHeight2();

		// expand in case it's too small
		Picture icon = model.getIcon();
		CharSequence text = model.getText();
		if ((icon != null) && (text != null)) {
			// As in getPreferredWidth, stacked and unknown justifications throw when both icon and
			// text are present.
			switch (owner.justify) {
			case TEXT_L_VIEW_L:
			case TEXT_C_VIEW_L:
			case TEXT_R_VIEW_L:
			case TEXT_L_VIEW_R:
			case TEXT_C_VIEW_R:
			case TEXT_R_VIEW_R:
				int h1 = icon.getHeight2();
				int h2 = owner.color.getTextHeight(text);
				int height2 = ((h1 > h2) ? h1 : h2) + owner.labelLayout.getTop() + owner.labelLayout.getBottom();
				height = (height2 > height) ? height2 : height;
				break;
			case TEXT_T:
			case TEXT_B:
				throw new RuntimeException("Alignment not implemented: " + owner.justify);
			default:
				throw new RuntimeException("Alignment not implemented: " + owner.justify);
			}
			
		} else if (icon != null) {
			// only image
			int height2 = owner.labelLayout.getTop() + icon.getHeight2() + owner.labelLayout.getBottom();
			height = (height2 > height) ? height2 : height;
		} else if (text != null) {
			// only text
			int height2 = owner.labelLayout.getTop() + owner.color.getTextHeight(text) + owner.labelLayout.getBottom();
			height = (height2 > height) ? height2 : height;
			
		}
		
		// apply minimum
		height = (owner.alignment.getHeight() > height) ? owner.alignment.getHeight() : height;
		
		return height;
	}

	/**
	 * The row index is ignored, as with columns.
	 */
	@Override
	public int getRowHeight(int row) {
		return getPreferredHeight();
	}

	/**
	 * Coordinates are local to the option with its top-left at (0, 0); the right and bottom edges
	 * are exclusive, so a model 20 wide contains x from 0 to 19.
	 */
	@Override
	public boolean contains(int x, int y) {
		return ((x >= 0) && (y >= 0) && (x < model.getWidth()) && (y < model.getHeight()));
	}
	
	// ****************************************************************************************************************************************************************************
	// DISPLAY
	
	@Override
	public void paint(TimedMedia screen) {
		// check for changes
		if (model.getState() != state) {
			state = model.getState();
			stateTime = screen.getSeconds();
		}
		// Selection and enabled state are tracked apart from state, so a change in any one of the
		// three restarts the animation from zero.
		if (model.isSelected() != toggled) {
			toggled = model.isSelected();
			stateTime = screen.getSeconds();
		}
		if (model.getEnabledState() != enabled) {
			enabled = model.getEnabledState();
			stateTime = screen.getSeconds();
		}
		
		// get the image/text offset
		int pos = ((toggled) ? ToggleState.values().length : 0) + state.ordinal();
		int color = 0;
		int xOffset = 0;
		int yOffset = 0;
		
		int width = model.getWidth();
		int height = model.getHeight();
		
		// calculate the animation time
		double animationTime = screen.getSeconds() - stateTime;
		
		// adapt image/text offset
		if (enabled != ButtonState.DISABLED) {
			// This reads the model again rather than the snapshot; enabled was just set from the
			// same call above.
			if (model.getEnabledState() == ButtonState.ENABLED_HIGHLIGHTED) {
				owner.focusSprites[pos].drawScaledRotated(screen, 0, 0, width, height, animationTime);
				color = owner.metrics[pos*2+1];
				xOffset = owner.textStyles[pos*2+1].getHorizontal();
				yOffset = owner.textStyles[pos*2+1].getVertical();
			} else {
				owner.normalSprites[pos].drawScaledRotated(screen, 0, 0, width, height, animationTime);
				color = owner.metrics[pos*2];
				xOffset = owner.textStyles[pos*2].getHorizontal();
				yOffset = owner.textStyles[pos*2].getVertical();
			}
		} else {
			// Disabled options ignore state and choose by selection alone: extraSprites 0 or 1,
			// and colour and offset entries 12 or 13.
			owner.extraSprites[(toggled?1:0)].drawScaledRotated(screen, 0, 0, width, height, animationTime);
			color = (toggled) ? owner.metrics[13] : owner.metrics[12];
			xOffset = (toggled) ? owner.textStyles[13].getHorizontal() : owner.textStyles[12].getHorizontal();
			yOffset = (!toggled) ? owner.textStyles[12].getVertical() : owner.textStyles[13].getVertical();
		}

		// get image & text
		Picture icon = (enabled != ButtonState.DISABLED) ? model.getIcon() : model.getPressedIcon();
		CharSequence text = model.getText();

		// paint it
		int dW = width - (owner.labelLayout.getLeft() + owner.labelLayout.getRight());
		int dH = height - (owner.labelLayout.getTop() + owner.labelLayout.getBottom());
		if ((icon != null) && (text != null)) {
			switch (owner.justify) {
			case TEXT_L_VIEW_L:
				// Icon at the left, vertically centred: with dH 30 and an icon 16 high it starts 7
				// pixels below the top inset. The text gets the width left after the icon and
				// margin.
				icon.drawRotated(screen,
						xOffset + owner.labelLayout.getLeft(),
						yOffset + owner.labelLayout.getTop() + (dH - icon.getHeight2()) / 2,
						animationTime);
				owner.color.drawText(screen, text, color, Alignment.POPULAR, Alignment.CENTRED,
						xOffset + owner.labelLayout.getLeft() + icon.getWidth2() + owner.margin.getValue(),
						yOffset + owner.labelLayout.getTop(),
						dW - icon.getWidth2() - owner.margin.getValue(), dH);
				break;
			case TEXT_C_VIEW_L:
				icon.drawRotated(screen,
						xOffset + owner.labelLayout.getLeft(),
						yOffset + owner.labelLayout.getTop() + (dH - icon.getHeight2()) / 2,
						animationTime);
				owner.color.drawText(screen, text, color, Alignment.CENTRED, Alignment.CENTRED,
						xOffset + owner.labelLayout.getLeft() + icon.getWidth2() + owner.margin.getValue(),
						yOffset + owner.labelLayout.getTop(),
						dW - icon.getWidth2() - owner.margin.getValue(), dH);
				break;
			case TEXT_R_VIEW_L:
				icon.drawRotated(screen,
						xOffset + owner.labelLayout.getLeft(),
						yOffset + owner.labelLayout.getTop() + (dH - icon.getHeight2()) / 2,
						animationTime);
				owner.color.drawText(screen, text, color, Alignment.POPULAR_OPPOSITE, Alignment.CENTRED,
						xOffset + owner.labelLayout.getLeft() + icon.getWidth2() + owner.margin.getValue(),
						yOffset + owner.labelLayout.getTop(),
						dW - icon.getWidth2() - owner.margin.getValue(), dH);
				break;
			// Icon flush with the right edge of the content box; the text starts at the left inset
			// and gets the same reduced width as in the left-icon cases.
			case TEXT_L_VIEW_R:
				icon.drawRotated(screen,
						xOffset + owner.labelLayout.getLeft() + dW - icon.getWidth2(),
						yOffset + owner.labelLayout.getTop() + (dH - icon.getHeight2()) / 2,
						animationTime);
				owner.color.drawText(screen, text, color, Alignment.POPULAR, Alignment.CENTRED,
						xOffset + owner.labelLayout.getLeft(),
						yOffset + owner.labelLayout.getTop(),
						dW - icon.getWidth2() - owner.margin.getValue(), dH);
				break;
			case TEXT_C_VIEW_R:
				icon.drawRotated(screen,
						xOffset + owner.labelLayout.getLeft() + dW - icon.getWidth2(),
						yOffset + owner.labelLayout.getTop() + (dH - icon.getHeight2()) / 2,
						animationTime);
				owner.color.drawText(screen, text, color, Alignment.CENTRED, Alignment.CENTRED,
						xOffset + owner.labelLayout.getLeft(),
						yOffset + owner.labelLayout.getTop(),
						dW - icon.getWidth2() - owner.margin.getValue(), dH);
				break;
			case TEXT_R_VIEW_R:
				icon.drawRotated(screen,
						xOffset + owner.labelLayout.getLeft() + dW - icon.getWidth2(),
						yOffset + owner.labelLayout.getTop() + (dH - icon.getHeight2()) / 2,
						animationTime);
				owner.color.drawText(screen, text, color, Alignment.POPULAR_OPPOSITE, Alignment.CENTRED,
						xOffset + owner.labelLayout.getLeft(),
						yOffset + owner.labelLayout.getTop(),
						dW - icon.getWidth2() - owner.margin.getValue(), dH);
				break;
			// Icon centred horizontally at the top of the box, with the text in the area below it,
			// shortened by the icon height and margin.
			case TEXT_B:
				icon.drawRotated(screen,
						xOffset + owner.labelLayout.getLeft() + (dW - icon.getWidth2()) / 2,
						yOffset + owner.labelLayout.getTop(),
						animationTime);
				owner.color.drawText(screen, text, color, Alignment.CENTRED, Alignment.CENTRED,
						xOffset + owner.labelLayout.getLeft(),
						yOffset + owner.labelLayout.getTop() + icon.getHeight2() + owner.margin.getValue(),
						dW, dH - icon.getHeight2() - owner.margin.getValue());
				break;
			// Icon centred horizontally at the bottom of the box, with the text in the area above
			// it.
			case TEXT_T:
				icon.drawRotated(screen,
						xOffset + owner.labelLayout.getLeft() + (dW - icon.getWidth2()) / 2,
						yOffset + owner.labelLayout.getTop() + dH - icon.getHeight2(),
						animationTime);
				owner.color.drawText(screen, text, color, Alignment.CENTRED, Alignment.CENTRED,
						xOffset + owner.labelLayout.getLeft(),
						yOffset + owner.labelLayout.getTop(),
						dW, dH - icon.getHeight2() - owner.margin.getValue());
				break;
			// An unhandled justification is only logged: the background sprite is already drawn,
			// but neither icon nor text is.
			default:
				Log2.error("Alignment not implemented: " + owner.justify);
			}
			
		} else if (icon != null) {
			// Without text the icon is centred both ways, whatever the justification.
			icon.drawRotated(screen,
					xOffset + owner.labelLayout.getLeft() + (dW - icon.getWidth2()) / 2,
					yOffset + owner.labelLayout.getTop() + (dH - icon.getHeight2()) / 2,
					animationTime);
		} else if (text != null) {
			// Text alone fills the whole content box; only the horizontal alignment follows the
			// justification, and TEXT_B and TEXT_T are centred.
			switch (owner.justify) {
			// Links
			case TEXT_L_VIEW_L:
			case TEXT_L_VIEW_R:
				owner.color.drawText(screen, text, color, Alignment.POPULAR, Alignment.CENTRED,
						xOffset + owner.labelLayout.getLeft(),
						yOffset + owner.labelLayout.getTop(),
						dW, dH);
				break;
			// Mittig
			case TEXT_C_VIEW_L:
			case TEXT_C_VIEW_R:
			case TEXT_B:
			case TEXT_T:
				owner.color.drawText(screen, text, color, Alignment.CENTRED, Alignment.CENTRED,
						xOffset + owner.labelLayout.getLeft(),
						yOffset + owner.labelLayout.getTop(),
						dW, dH);
				break;
			// Rechts
			case TEXT_R_VIEW_L:
			case TEXT_R_VIEW_R:
				owner.color.drawText(screen, text, color, Alignment.POPULAR_OPPOSITE, Alignment.CENTRED,
						xOffset + owner.labelLayout.getLeft(),
						yOffset + owner.labelLayout.getTop(),
						dW, dH);
				break;
			default:
				Log2.error("Alignment not implemented: " + owner.justify);
			}
		}
	}
	
}
