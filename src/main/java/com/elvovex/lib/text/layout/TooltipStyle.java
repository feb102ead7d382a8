/*
 * Holds the tooltip skin values that TooltipPainter copies when it is built: font, color, fixed
 * width, show delay, horizontal offsets, padding and four pictures picked by placement. load reads
 * them with the same tooltip_ keys that ButtonStyle.load uses. getRoot returns TooltipPainter.key,
 * the marker that TooltipPainter's parser constructor passes to parser.get before casting to this
 * type.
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
 * The metrics for a tooltip.
 */
public class TooltipStyle implements KeypadProvider {

	// tooltip
	TextLayout font;
	int fontColor;
	/**
	 * The tooltip's width is fixed. Its text is measured and drawn in width minus padLeft and
	 * padRight, so a width of 200 with pads of 8 and 8 leaves 184 px.
	 */
	int width;
	/**
	 * TooltipPainter shows the tooltip once the seconds elapsed since its time stamp exceed this
	 * value. A highlighted label moves the stamp back by delay plus 1, so the tooltip appears at
	 * once.
	 */
	double delay;
	int offsetLeft;
	int offsetRight;
	int padLeft;
	int padRight;
	int padTop;
	int padBottom;
	
	Picture viewTopLeft;
	Picture viewTopRight;
	Picture viewBottomLeft;
	Picture viewBottomRight;
	
	public TooltipStyle(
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
	 * Unlike ButtonStyle.load, no image is sliced here: each placement picture is built from the
	 * whole tooltip Scalable under its own key.
	 */
	public static TooltipStyle load(ViewSpecParser parser, TypedProperties properties, Scalable tooltip) {
		return new TooltipStyle(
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
		return TooltipPainter.key;
	}
}
