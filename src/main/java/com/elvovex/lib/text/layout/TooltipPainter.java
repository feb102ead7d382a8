package com.elvovex.lib.text.layout;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.gui.component.Window;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.text.editor.field.ClickableLabel;
import com.elvovex.lib.ui.event.listener.Brake;
import com.elvovex.lib.ui.media.Picture;

/**
 * A painter for a tooltip component.
 */
public class TooltipPainter implements Brake {

	/**
	 * Identity marker for looking up the TooltipStyle in the parser; only object identity matters.
	 */
	public static final TextMetrics key = new TextMetrics(); // marker
	
	private ClickableLabel model;
	
	private boolean visible;
	private int anchorX;
	private int anchorY;
	private double showTime;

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
	 * Casts without a check; any source that is not a ClickableLabel throws ClassCastException.
	 */
	@Override
	public void setContent(Surface model) {
		setModel((ClickableLabel)model);
	}
	
	public TooltipPainter(ViewSpecParser parser) {
		this((TooltipStyle)parser.get(key));
	}
	
	public TooltipPainter(TooltipStyle style) {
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
	
	/**
	 * Set the clickable label model to paint the tooltip for.
	 */
	public void setModel(ClickableLabel model) {
		this.model = model;
	}

	/**
	 * Reports zero size so the tooltip takes no layout space; it draws only in drawText.
	 */
	@Override
	public int getPreferredWidth() {
		return 0;
	}

	@Override
	public int getColumnWidth(int height) {
		return 0;
	}
	
	@Override
	public int getPreferredHeight() {
		return 0;
	}

	@Override
	public int getRowHeight(int width) {
		return 0;
	}
	
	@Override
	public boolean contains(int x, int y) {
		return (x >= 0) && (y >= 0) && (x < model.getWidth()) && (y < model.getHeight());
	}

	@Override
	public void paint(TimedMedia context) {
		// ignore
	}
	
	@Override
	public void tick(TimedMedia context) {
		// remember visibility state change
		if (model.isHighlighted()) {
			// highlighted
			visible = true;
			showTime = context.getSeconds() - delay - 1; // show immediately
		} else if (model.isPressed() != visible) {
			// enter/leave visibility
			visible = model.isPressed();
			showTime = context.getSeconds(); // new time stamp
		}

		// check mode
		if (visible) {
			// check delay
			boolean show = false;
			
			if ((context.getSeconds() - showTime) > delay) {
				// delay over
				show = true;
			}

			// the anchor point where to display the popup
  		anchorX = model.getCenterX();
  		anchorY = model.getCenterY();

			if (show) {
				// find root window boundaries
				Window root = model.getRootWindow();
				// x0 and y0 are in root window coordinates, used only for the fit checks; dx and
				// dy stay relative to the model.
				int x0 = model.getAbsoluteX() + anchorX;
				int y0 = model.getAbsoluteY() + anchorY;
				int rootWidth = root.getWidth();
	
				// animation time
				double diff = context.getSeconds() - showTime;
	
				// determine size needed for display text
				int width = this.width;
				int textWidth = width - padLeft - padRight;
				CharSequence text = model.getText();
				int textHeight = font.getPrefixHeight(text, textWidth);
				int height = padTop + textHeight + padBottom;
				
				// place on the right if it fits, else on the left
				int left, top, dx, dy;
				// Example: x0 = 700, width 200, offsetRight 10, root 900 gives 910, not below 900,
				// so it goes left at dx = anchorX + offsetLeft - 200.
				if (x0 + this.width + offsetRight < rootWidth) {
					// right
					left = 0;
					dx = anchorX + offsetRight;
				} else {
					// left
					left = 1;
					dx = anchorX + offsetLeft - this.width;
				}
	
				// place above if at least 5 px of room remain, else below
				if (y0 - height >= 5) {
					// top
					top = 1;
					dy = anchorY - height;
				} else {
					// bottom
					top = 0;
					dy = anchorY;
				}
				
				// determine actual vertical padding
				int tpadTop = top == 1 ? padTop : padBottom;
				
				// select view
				Picture view = (top == 1) ? ((left == 1) ? viewTopLeft : viewTopRight) : ((left == 1) ? viewBottomLeft : viewBottomRight);
				
				// draw background/text
				view.drawScaledRotated(context, dx, dy, width, height, diff);
				font.drawText(context, text, fontColor, Alignment.POPULAR, Alignment.POPULAR, dx + padLeft, dy + tpadTop, textWidth, textHeight);
			}
		}
	}

}
