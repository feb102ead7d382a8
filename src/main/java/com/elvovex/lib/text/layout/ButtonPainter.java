package com.elvovex.lib.text.layout;

import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.gui.component.Window;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.text.editor.field.TextButton;
import com.elvovex.lib.text.editor.field.TextButtonState;
import com.elvovex.lib.ui.event.listener.Axle;
import com.elvovex.lib.ui.media.Picture;

/**
 * A button field painter.
 */
public class ButtonPainter implements Axle {

	public static final TextMetrics key = new TextMetrics(); // marker
	
	/**
	 * Must be set through setButton before any sizing, hit test or drawing, or those calls fail on
	 * null.
	 */
	private TextButton button;

	private TextButtonState state; // normal, rollover, pressed
	private ButtonState mode; // enabled state
	private double stateTime; // when the state last changed
	
	// views
	private Picture views[] = new Picture[3]; // 0 = normal, 1 = rollover, 2 = pressed
	private Picture disabledView;

	// tooltip
	private TextLayout font;
	private int fontColor;
	private int width;
	private double delay;
	private int offsetLeft;
	private int offsetRight;
	private int padLeft;
	private int padRight;
	private int padTop;
	private int padBottom;
	
	private Picture viewTopLeft;
	private Picture viewTopRight;
	private Picture viewBottomLeft;
	private Picture viewBottomRight;
	
	/**
	 * Casts without a check; any source that is not a TextButton throws ClassCastException.
	 */
	@Override
	public void setContent(Surface button) {
		setButton((TextButton)button);
	}
	
	public ButtonPainter(ButtonStyle style) {
		// background views
		this.views[0] = style.normalView;
		this.views[1] = style.rolloverView;
		this.views[2] = style.pressedView;
		this.disabledView = style.disabledView;
		
		// tooltip
		this.font = style.font;
		this.fontColor = style.fontColor;
		this.width = style.width;
		this.delay = style.delay;
		this.offsetLeft = style.offsetLeft;
		this.offsetRight = style.offsetRight;
		this.padLeft = style.padLeft;
		this.padRight = style.padRight;
		this.padTop = style.padTop;
		this.padBottom = style.padBottom;
		
		this.viewTopLeft = style.viewTopLeft;
		this.viewTopRight = style.viewTopRight;
		this.viewBottomLeft = style.viewBottomLeft;
		this.viewBottomRight = style.viewBottomRight;
	}
	
	public ButtonPainter(ViewSpecParser parser) {
		// The parser must hold a ButtonStyle under this key, or the cast fails.
		this((ButtonStyle)parser.get(key));
	}
	
	/**
	 * Set the button model to use for input.
	 */
	public void setButton(TextButton button) {
		this.button = button;
	}

	@Override
	public int getPreferredWidth() {
		// Size comes from the normal tile only; the other tiles are assumed to match it.
		return views[0].getWidth2();
	}

	@Override
	public int getColumnWidth(int height) {
		return getPreferredWidth();
	}
	
	@Override
	public int getPreferredHeight() {
		return views[0].getHeight2();
	}

	@Override
	public int getRowHeight(int width) {
		return getPreferredHeight();
	}

	@Override
	public boolean contains(int x, int y) {
		return (x >= 0) && (y >= 0) && (x < button.getWidth()) && (y < button.getHeight());
	}

	@Override
	public void paint(TimedMedia context) {
		// check if state changed
		TextButtonState newState = button.getState();
		// A selected button is drawn as pressed whatever its input state, so a toggled-on button
		// stays down.
		if (button.isSelected()) newState = TextButtonState.PRESSED;
		// Resets the animation clock whenever the view or the enabled state changes, so each new
		// view starts its animation from zero.
		if (newState != state) {
			state = newState;
			stateTime = context.getSeconds();
		}
		if (button.getEnabledState() != mode) {
			mode = button.getEnabledState();
			stateTime = context.getSeconds();
		}

		// view state
		int viewState = state.ordinal(); // normal, rollover, pressed
		
		// get dimensions
		int width = button.getWidth();
		int height = button.getHeight();

		// get time difference
		double diff = context.getSeconds() - stateTime;
		
		// render button
		if (mode != ButtonState.DISABLED) {
			// normal mode
  		views[viewState].drawScaledRotated(context, 0, 0, width, height, diff);
		} else {
			// disabled mode
  		disabledView.drawScaledRotated(context, 0, 0, width, height, diff);
		}
	}
	
	@Override
	public void tick(TimedMedia context) {
		// In the normal state no tooltip is drawn at all.
		if (state != TextButtonState.NORMAL) {
			boolean show = false;

			if (state == TextButtonState.ROLLOVER) {
				// rollover
				if ((context.getSeconds() - stateTime) > delay)  {
					// delay
					show = true;
				}
			} else {
				// pressed and no delay
				show = true;
			}
			
			// tooltip text
			CharSequence text = button.getText();
			if (text == null) text = "";
			if (show) {
				// find root window boundaries
				Window root = button.getRootWindow();
				int x0 = button.getAbsoluteX();
				int y0 = button.getAbsoluteY();
				int rootWidth = root.getWidth();
	
				// animation time
				double diff = context.getSeconds() - stateTime;
	
				// determine size needed for display text
				int width = this.width;
				int textWidth = width - padLeft - padRight;
				int textHeight = font.getPrefixHeight(text, textWidth);
				int height = padTop + textHeight + padBottom;
				
				// place on the right if it fits, else on the left
				int left, top, dx, dy;
				// Uses the tooltip width, not the button width, to check fit. Example: x0 = 700,
				// width 200, offsetRight 10, root 900 gives 910, so it goes left at dx =
				// offsetLeft - 200.
				if (x0 + this.width + offsetRight < rootWidth) {
					// right
					left = 0;
					dx = offsetRight;
				} else {
					// left
					left = 1;
					dx = offsetLeft - this.width;
				}
	
				// place above if at least 5 px of room remain, else below
				if (y0 + button.getHeight() / 4 - height >= 5) {
					// top
					top = 1;
					dy = button.getHeight() / 4 - height;
				} else {
					// bottom
					top = 0;
					// Below, the tooltip starts three quarters of the way down the button: 40 - 10
					// = 30.
					dy = button.getHeight() - button.getHeight() / 4;
				}
				
				// determine actual vertical padding
				int tpadTop = top == 1 ? padTop : padBottom;
				
				// select view
				Picture view = (top == 1) ? ((left == 1) ? viewTopLeft : viewTopRight) : ((left == 1) ? viewBottomLeft : viewBottomRight);
				
				// draw background
				view.drawScaledRotated(
  				context, dx, dy, width, height, diff);
			
				// draw text
				font.drawText(context, text, fontColor, Alignment.POPULAR, Alignment.POPULAR, dx + padLeft, dy + tpadTop, textWidth, textHeight);
			}
		}
	}

}
