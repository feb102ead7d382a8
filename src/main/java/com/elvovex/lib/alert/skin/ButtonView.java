/*
 * Paints a button-like ChoiceItem from a shared ButtonSkin and reports its size. On each paint it
 * tracks the child's item state and enabled state, and restarts the animation clock whenever
 * either one changes. It then picks a background, font size and label shift by the state's ordinal
 * and draws the centred text inside the skin's iconStyle insets. Sizing takes the larger of the
 * first background picture and the padded text extent. setContent must supply the child before any
 * sizing or painting.
 */
package com.elvovex.lib.alert.skin;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.ui.form.control.ScrollerHandle;
import com.elvovex.lib.ui.select.ChoiceItem;
import com.elvovex.lib.ui.select.ItemState;

public class ButtonView implements ScrollerHandle {
	
	final ButtonSkin style;
	
	public ButtonView(ButtonSkin style) {
		this.style = style;
	}
	
	@Override
	public void setContent(Surface skin) {
	    this.setChild((ChoiceItem)skin);
	}
	
	private ChoiceItem child;
	private ItemState appearance;
	private ButtonState buttonState;
	/**
	 * Media time in seconds of the last state change; paint subtracts it so that animations
	 * restart at zero.
	 */
	private double startTime;
	
	public void setChild(ChoiceItem child) {
		this.child = child;
	}
	
	@Override
	public void validate() {
		// Calls play on the timer held by the skin object, not on anything owned by this view.
		this.style.timer.play();
	}
	
	@Override
	public int getPreferredWidth() {
		// Width is the larger of the backgrounds[0] width and left inset + text width + right
		// inset; for example, background 60, insets 8 and 8, and text 50 give 66. Null text uses
		// the background width alone.
		int w = this.style.backgrounds[0].getWidth2();
		CharSequence t = child.getText();
		if (t != null) {
			int w2 = this.style.iconStyle.getLeft() + this.style.textColor.getTextWidth(t) + this.style.iconStyle.getRight();
			if (w2 > w) {
				w = w2;
			}
		}
		return w;
	}
	
	@Override
	public int getColumnWidth(int size) {
		return this.getPreferredWidth();
	}
	
	@Override
	public int getPreferredHeight() {
		// Same rule as the width, applied vertically with the top and bottom insets.
		int h = this.style.backgrounds[0].getHeight2();
		CharSequence t = child.getText();
		if (t != null) {
			int h2 = this.style.iconStyle.getTop() + this.style.textColor.getTextHeight(t) + this.style.iconStyle.getBottom();
			if (h2 > h) {
				h = h2;
			}
		}
		return h;
	}
	
	@Override
	public int getRowHeight(int size) {
		return this.getPreferredHeight();
	}
	
	@Override
	public boolean contains(int x, int y) {
		// True only for points inside the child's own box, from 0 inclusive to its width or height
		// exclusive.
		return ((x < 0) || (y < 0) || (x >= child.getWidth()) || (y >= child.getHeight())) ? false : true;
	}
	
	@Override
	public void tick(TimedMedia media) {
		// empty for pass-through
	}
	
	@Override
	public void paint(TimedMedia media) {
		// Both fields start null, so the first paint records the current states and the current
		// time.
		if (child.getState() != appearance) {
			appearance = child.getState();
			startTime = media.getSeconds();
		}
		if (child.getEnabledState() != buttonState) {
			buttonState = child.getEnabledState();
			startTime = media.getSeconds();
		}
		
		// n indexes borders, backgrounds, labels and labelAlts directly, but sizes holds two
		// entries per state: sizes[2n] for normal and sizes[2n+1] for selected or highlighted. For
		// example, n = 2 uses entry 4 or 5.
		int n = appearance.ordinal();
		int w = child.getWidth();
		int h = child.getHeight();
		double time = media.getSeconds() - startTime;
		
		// determine text and rendering style (if any)
		
		int fontSize;
		TextLayout textColor;
		int labelX;
		int labelY;
		
		if (buttonState == ButtonState.DISABLED) {
			// A DISABLED state is rejected with an exception instead of being drawn.
			throw new RuntimeException("Disabled buttons not supported.");
		} else if (child.isSelected() || child.getEnabledState() == ButtonState.ENABLED_HIGHLIGHTED) {
			// draw background style
			this.style.borders[n].drawScaledRotated(media, 0, 0, w, h, time);
			
			// style text
			textColor = this.style.textHover;
			fontSize = this.style.sizes[n*2 + 1];
			labelX = this.style.labelAlts[n].getHorizontal();
			labelY = this.style.labelAlts[n].getVertical();
			
		} else {
			// draw background style
			this.style.backgrounds[n].drawScaledRotated(media, 0, 0, w, h, time);
			
			// style text
			textColor = this.style.textColor;
			fontSize = this.style.sizes[n*2];
			labelX = this.style.labels[n].getHorizontal();
			labelY = this.style.labels[n].getVertical();
		}
		
		// and draw text
		CharSequence t = child.getText();
		// The text box shrinks by the iconStyle insets, and its origin is the left and top insets
		// plus the state's label shift.
		w = w - (this.style.iconStyle.getLeft() + this.style.iconStyle.getRight());
		h = h - (this.style.iconStyle.getTop() + this.style.iconStyle.getBottom());
		if (t != null) {
			textColor.drawText(media, t, fontSize, Alignment.CENTRED, Alignment.CENTRED, labelX + this.style.iconStyle.getLeft(), labelY + this.style.iconStyle.getTop(), w, h);
		}
	}
	
}
