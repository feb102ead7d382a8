/*
 * Holds the skin settings for SliderRenderer: paddings, size bounds, and pictures for the track,
 * the filled overlay, the knob in each state and the value label, plus the label font and four
 * text colors. load reads each setting from TypedProperties under a fixed key and converts it with
 * the ViewSpecParser, building pictures against the given Scalable; the constructor only stores
 * values. getRoot returns SliderRenderer.type, the key that the renderer's parser constructor
 * looks up.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.properties.TypedProperties;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.skin.KeypadProvider;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.SizeLimit;

public class SliderStyle implements KeypadProvider {

	@Override
	public final TextMetrics getRoot() {
		return SliderRenderer.type;
	}
	
	/**
	 * Package-private, so SliderRenderer's constructor in the same package copies these fields
	 * directly.
	 */
	Insets padding;
	Dimension minimum;
	/**
	 * The renderer uses this to cap the minimum when it reports preferred sizes.
	 */
	SizeLimit maximum;
	Picture slider;
	Picture sliderOver;
	/**
	 * The NORMAL-state knob; its width and height also set the knob geometry for every other
	 * state.
	 */
	Picture sliderKnob;
	Picture sliderKnobRollover;
	Picture sliderKnobPressed;
	Picture sliderKnobDisabled;
	/**
	 * Background behind the value text; its height and width set the label's height and minimum
	 * width.
	 */
	Picture sliderInfo;
	Insets sliderInfoPadding;
	/**
	 * Vertical gap between the label's bottom and the track's top.
	 */
	Indent sliderInfoGapping;
	TextLayout sliderInfoFont;
	/**
	 * Text colors as parsed ints, one per state, chosen in paint together with the knob picture.
	 */
	int sliderInfoColor;
	int sliderInfoColorRollover;
	int sliderInfoColorPressed;
	int sliderInfoColorDisabled;
	
	/**
	 * Create style.
	 */
	public SliderStyle(Insets padding,
			Dimension minimum, SizeLimit maximum,
			Picture slider, Picture sliderOver,
			Picture sliderKnob, Picture sliderKnobRollover, Picture sliderKnobPressed, Picture sliderKnobDisabled,
			Picture sliderInfo, Insets sliderInfoPadding, Indent sliderInfoGapping, TextLayout sliderInfoFont, int sliderInfoColor, int sliderInfoColorRollover, int sliderInfoColorPressed, int sliderInfoColorDisabled) {
		this.padding = padding;
		this.minimum = minimum;
		this.maximum = maximum;
		this.slider = slider;
		this.sliderOver = sliderOver;
		this.sliderKnob = sliderKnob;
		this.sliderKnobRollover = sliderKnobRollover;
		this.sliderKnobPressed = sliderKnobPressed;
		this.sliderKnobDisabled = sliderKnobDisabled;
		this.sliderInfo = sliderInfo;
		this.sliderInfoPadding = sliderInfoPadding;
		this.sliderInfoGapping = sliderInfoGapping;
		this.sliderInfoFont = sliderInfoFont;
		this.sliderInfoColor = sliderInfoColor;
		this.sliderInfoColorRollover = sliderInfoColorRollover;
		this.sliderInfoColorPressed = sliderInfoColorPressed;
		this.sliderInfoColorDisabled = sliderInfoColorDisabled;
	}
	
	public static SliderStyle load(ViewSpecParser parser, TypedProperties properties, Scalable scalable) {
		Insets padding = parser.parseBounds(properties.getString("padding"));
		Dimension min = parser.parseSize(properties.getString("minimum"));
		SizeLimit max = parser.parsePoint(properties.getString("maximum"));
		Picture slider = parser.createBackground(scalable, properties.getString("slider"));
		Picture sliderOver = parser.createBackground(scalable, properties.getString("slider_over"));
		
		Picture sliderKnob = parser.createBackground(scalable, properties.getString("slider_knob"));
		// Keys with the suffixes _r, _p and _d hold the rollover, pressed and disabled variants.
		Picture sliderKnobRollover = parser.createBackground(scalable, properties.getString("slider_knob_r"));
		Picture sliderKnobPressed = parser.createBackground(scalable, properties.getString("slider_knob_p"));
		Picture sliderKnobDisabled = parser.createBackground(scalable, properties.getString("slider_knob_d"));
		Picture sliderInfo = parser.createBackground(scalable, properties.getString("slider_info"));
		Insets sliderInfoPadding = parser.parseBounds(properties.getString("slider_info_padding"));
		Indent sliderInfoGapping = parser.parseSpacing(properties.getString("slider_info_gapping"));
		// The font is built from two keys: the font itself and its style.
		TextLayout sliderInfoFont = parser.createFont(properties.getString("slider_info_font"), properties.getString("slider_info_font_style"));
		int sliderInfoColor = parser.parseColor(properties.getString("slider_info_font_color"));
		int sliderInfoColorRollover = parser.parseColor(properties.getString("slider_info_font_color_r"));
		int sliderInfoColorPressed = parser.parseColor(properties.getString("slider_info_font_color_p"));
		int sliderInfoColorDisabled = parser.parseColor(properties.getString("slider_info_font_color_d"));
		
		// Several parameters share a type (Picture, int), so the argument order must match the
		// constructor exactly; a swap would still compile.
		SliderStyle result = new SliderStyle(padding,
				min, max,
				slider, sliderOver,
				sliderKnob, sliderKnobRollover, sliderKnobPressed, sliderKnobDisabled,
				sliderInfo, sliderInfoPadding, sliderInfoGapping, sliderInfoFont, sliderInfoColor, sliderInfoColorRollover, sliderInfoColorPressed, sliderInfoColorDisabled);
		return result;
	}
	
}
