/*
 * Holds the skin values that ButtonPainter copies when it is built: four background pictures for
 * the normal, rollover, pressed and disabled looks, plus the tooltip font, color, width, delay,
 * offsets, padding and four placement pictures. load fills them from typed properties through a
 * ViewSpecParser. The fields are package-private, so ButtonPainter reads them directly. getRoot
 * returns ButtonPainter.key, the marker that ButtonPainter's parser constructor passes to
 * parser.get before casting the result to this type.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.skin.KeypadProvider;
import com.elvovex.lib.properties.TypedProperties;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.ui.media.Picture;

/**
 * The metrics for a button field.
 */
public class ButtonStyle implements KeypadProvider {

	// view
	Picture normalView;
	Picture rolloverView;
	Picture pressedView;
	Picture disabledView;

	// tooltip
	TextLayout font;
	int fontColor;
	int width;
	/**
	 * ButtonPainter.tick compares this against elapsed getSeconds() differences, so it shares that
	 * unit. A rollover tooltip appears only once the state has lasted longer than this, while a
	 * pressed state shows the tooltip at once.
	 */
	double delay;
	int offsetLeft;
	int offsetRight;
	int padLeft;
	int padRight;
	/**
	 * ButtonPainter insets the text by padTop when the tooltip sits above the button and by
	 * padBottom when it sits below, and the tooltip height always adds both.
	 */
	int padTop;
	int padBottom;
	
	Picture viewTopLeft;
	Picture viewTopRight;
	Picture viewBottomLeft;
	Picture viewBottomRight;
	
	public ButtonStyle(
		// main view
		Picture normalView,
		Picture rolloverView,
		Picture pressedView,
		Picture disabledView,

		// tooltip
		TextLayout font,
		int fontColor,
		int width,
		double delay,
		int offsetLeft,
		int offsetRight,
		int padLeft,
		int padRight,
		int padTop,
		int padBottom,

		Picture tooltipViewTopLeft,
		Picture tooltipViewTopRight,
		Picture tooltipViewBottomLeft,
		Picture tooltipViewBottomRight) {
		
		// main
		this.normalView = normalView;
		this.rolloverView = rolloverView;
		this.pressedView = pressedView;
		this.disabledView = disabledView;
		
		// tooltip
		this.font = font;
		this.fontColor = fontColor;
		this.width = width;
		this.delay = delay;
		this.offsetLeft = offsetLeft;
		this.offsetRight = offsetRight;
		this.padLeft = padLeft;
		this.padRight = padRight;
		this.padTop = padTop;
		this.padBottom = padBottom;
		
		this.viewTopLeft = tooltipViewTopLeft;
		this.viewTopRight = tooltipViewTopRight;
		this.viewBottomLeft = tooltipViewBottomLeft;
		this.viewBottomRight = tooltipViewBottomRight;
	}
	
	/**
	 * Cuts the button image into four equal tiles laid left to right in normal, rollover, pressed,
	 * disabled order, matching views indices 0 to 2 plus disabledView. Integer division drops
	 * leftover columns, so a 203 px image gives 50 px tiles at x 0, 50, 100 and 150.
	 * tooltip_pad_ys feeds padTop and tooltip_pad_yl feeds padBottom.
	 */
	public static ButtonStyle load(ViewSpecParser parser, TypedProperties properties, Scalable tooltip, Scalable button) {
		// normal/rollover/pressed/disabled tiles
		int width = button.getWidth() / 4;
		int height = button.getHeight();

		return new ButtonStyle(
  		parser.createBackground(button, properties.getString("button_view"), width * 0, 0, width, height),
			parser.createBackground(button, properties.getString("button_view"), width * 1, 0, width, height),
			parser.createBackground(button, properties.getString("button_view"), width * 2, 0, width, height),
			parser.createBackground(button, properties.getString("button_view"), width * 3, 0, width, height),
			parser.createFont(properties.getString("tooltip_font"), properties.getString("tooltip_font_style")),
			parser.parseColor(properties.getString("tooltip_font_color")),
			properties.getInt("tooltip_width"),
			properties.getFloat("tooltip_delay"),
			properties.getInt("tooltip_offset_l"),
			properties.getInt("tooltip_offset_r"), 
			properties.getInt("tooltip_pad_l"),
			properties.getInt("tooltip_pad_r"),
			properties.getInt("tooltip_pad_ys"),
			properties.getInt("tooltip_pad_yl"),
  		parser.createBackground(tooltip, properties.getString("tooltip_view_tl")),
  		parser.createBackground(tooltip, properties.getString("tooltip_view_tr")),
  		parser.createBackground(tooltip, properties.getString("tooltip_view_bl")),
  		parser.createBackground(tooltip, properties.getString("tooltip_view_br"))
		);
	}

	@Override
	public final TextMetrics getRoot() {
		return ButtonPainter.key;
	}
}
