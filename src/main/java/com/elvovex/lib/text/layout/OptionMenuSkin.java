package com.elvovex.lib.text.layout;

import com.elvovex.lib.boot.audio.Sound2;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.SizeLimit;
import com.elvovex.lib.properties.TypedProperties;
import com.elvovex.lib.skin.KeypadProvider;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.ui.media.Picture;

/**
 * Holds every style value of an option menu: the menu frame, then two parallel option groups,
 * plain and Sys. Each group has padding, minimum size, a font and seven state entries of color,
 * offset and picture, and the Sys group also has twelve icons. load reads these from named
 * properties and cuts the state pictures and icons out of strip images, then passes all of them
 * positionally to the constructor, which stores each in the field of the same name. getRoot
 * returns KeyboardKnobs.styleKey rather than a key declared beside a skin class.
 */
public class OptionMenuSkin implements KeypadProvider {

	/**
	 * Menu frame padding, parsed by parseBounds from the "padding" property.
	 */
	Insets padding;
	/**
	 * Parsed by parseSize from "minimum".
	 */
	Dimension minimum;
	/**
	 * Parsed by parsePoint from "maximum".
	 */
	SizeLimit maximum;
	/**
	 * Built by createBackground from the whole background image and the "background" string, with
	 * no sub-rectangle given.
	 */
	Picture background;
	/**
	 * Padding of each plain option, parsed by parseBounds from "option_padding".
	 */
	Insets optionPadding;
	/**
	 * Parsed by parseSize from "option_minimum".
	 */
	Dimension optionMinimum;
	/**
	 * Not read from any property key: load fills it with parser.getTextAlignment(), and fills
	 * optionSysDecor the same way.
	 */
	Sound2 optionDecor;
	/**
	 * Created from "option_font" together with "option_font_style".
	 */
	TextLayout optionFont;
	/**
	 * Each state is a color, offset and picture triple. In field order the states are normal,
	 * focus-normal, rollover, rollover-focus, pressed, pressed-focus and disabled, and their
	 * property key suffixes are n, nf, r, rf, p, pf and d. The picture of each state is frame 0 to
	 * 6 of the option strip, in that same order.
	 */
	int optionNormalColor;
	/**
	 * Parsed by parseRange from "option_offset_n"; every other state reads "option_offset_" plus
	 * its own suffix.
	 */
	Padding optionNormalOffset;
	/**
	 * Frame 0 of the option strip, starting at x 0; with a strip 280 pixels wide, each frame is 40
	 * wide.
	 */
	Picture optionNormalView;
	int optionFocusNormalColor;
	Padding optionFocusNormalOffset;
	/**
	 * Frame 1, starting one frame width in, at x 40 with 40-pixel frames.
	 */
	Picture optionFocusNormalView;
	int optionRolloverColor;
	Padding optionRolloverOffset;
	/**
	 * Frame 2, at x 80 with 40-pixel frames.
	 */
	Picture optionRolloverView;
	int optionRolloverFocusColor;
	Padding optionRolloverFocusOffset;
	/**
	 * Frame 3, at x 120 with 40-pixel frames.
	 */
	Picture optionRolloverFocusView;
	int optionPressedColor;
	Padding optionPressedOffset;
	/**
	 * Frame 4, at x 160 with 40-pixel frames.
	 */
	Picture optionPressedView;
	int optionPressedFocusColor;
	Padding optionPressedFocusOffset;
	/**
	 * Frame 5, at x 200 with 40-pixel frames.
	 */
	Picture optionPressedFocusView;
	int optionDisabledColor;
	Padding optionDisabledOffset;
	/**
	 * Frame 6, the last of the seven, at x 240 with 40-pixel frames.
	 */
	Picture optionDisabledView;
	/**
	 * The Sys group mirrors the plain group field for field. It reads keys with "option_sys_" in
	 * place of "option_", and cuts its state pictures from a separate strip image.
	 */
	Insets optionSysPadding;
	Dimension optionSysMinimum;
	Sound2 optionSysDecor;
	/**
	 * Created from "option_sys_font" with "option_sys_font_style".
	 */
	TextLayout optionSysFont;
	/**
	 * Icons 0 to 11 are the twelve equal frames of the icon image, all cut with the same
	 * "option_sys_icon_view" string. Icon k starts at x equal to k times the frame width: a
	 * 192-pixel image gives 16-pixel frames, so icon 3 starts at 48.
	 */
	Picture optionSysIcon0;
	Picture optionSysIcon1;
	Picture optionSysIcon2;
	Picture optionSysIcon3;
	Picture optionSysIcon4;
	Picture optionSysIcon5;
	Picture optionSysIcon6;
	Picture optionSysIcon7;
	Picture optionSysIcon8;
	Picture optionSysIcon9;
	Picture optionSysIcon10;
	Picture optionSysIcon11;
	/**
	 * The same seven-state order as the plain group, with suffixes n through d, but the frames
	 * come from the Sys strip and the keys begin "option_sys_".
	 */
	int optionSysNormalColor;
	Padding optionSysNormalOffset;
	Picture optionSysNormalView;
	int optionSysFocusNormalColor;
	Padding optionSysFocusNormalOffset;
	Picture optionSysFocusNormalView;
	int optionSysRolloverColor;
	Padding optionSysRolloverOffset;
	Picture optionSysRolloverView;
	int optionSysRolloverFocusColor;
	Padding optionSysRolloverFocusOffset;
	Picture optionSysRolloverFocusView;
	int optionSysPressedColor;
	Padding optionSysPressedOffset;
	Picture optionSysPressedView;
	int optionSysPressedFocusColor;
	Padding optionSysPressedFocusOffset;
	Picture optionSysPressedFocusView;
	int optionSysDisabledColor;
	Padding optionSysDisabledOffset;
	Picture optionSysDisabledView;

	/**
	 * Arguments are positional and many share a type, so swapping two Pictures, two Paddings or
	 * two int colors still compiles and moves a value to the wrong state. The argument order in
	 * load must match this signature exactly.
	 */
	public OptionMenuSkin(Insets padding, Dimension minimum,
			SizeLimit maximum, Picture background, Insets optionPadding,
			Dimension optionMinimum, Sound2 optionDecor,
			TextLayout optionFont, int optionNormalColor,
			Padding optionNormalOffset, Picture optionNormalView,
			int optionFocusNormalColor, Padding optionFocusNormalOffset,
			Picture optionFocusNormalView, int optionRolloverColor,
			Padding optionRolloverOffset, Picture optionRolloverView,
			int optionRolloverFocusColor, Padding optionRolloverFocusOffset,
			Picture optionRolloverFocusView, int optionPressedColor,
			Padding optionPressedOffset, Picture optionPressedView,
			int optionPressedFocusColor, Padding optionPressedFocusOffset,
			Picture optionPressedFocusView, int optionDisabledColor,
			Padding optionDisabledOffset, Picture optionDisabledView,
			Insets optionSysPadding, Dimension optionSysMinimum,
			Sound2 optionSysDecor, TextLayout optionSysFont, Picture optionSysIcon0,
			Picture optionSysIcon1, Picture optionSysIcon2,
			Picture optionSysIcon3, Picture optionSysIcon4,
			Picture optionSysIcon5, Picture optionSysIcon6,
			Picture optionSysIcon7, Picture optionSysIcon8,
			Picture optionSysIcon9, Picture optionSysIcon10,
			Picture optionSysIcon11, int optionSysNormalColor,
			Padding optionSysNormalOffset, Picture optionSysNormalView,
			int optionSysFocusNormalColor, Padding optionSysFocusNormalOffset,
			Picture optionSysFocusNormalView, int optionSysRolloverColor,
			Padding optionSysRolloverOffset, Picture optionSysRolloverView,
			int optionSysRolloverFocusColor, Padding optionSysRolloverFocusOffset,
			Picture optionSysRolloverFocusView, int optionSysPressedColor,
			Padding optionSysPressedOffset, Picture optionSysPressedView,
			int optionSysPressedFocusColor, Padding optionSysPressedFocusOffset,
			Picture optionSysPressedFocusView, int optionSysDisabledColor,
			Padding optionSysDisabledOffset, Picture optionSysDisabledView) {

		// Assigns each argument to the field of the same name; object arguments are kept by
		// reference, not copied.
		this.padding = padding;
		this.minimum = minimum;
		this.maximum = maximum;
		this.background = background;
		this.optionPadding = optionPadding;
		this.optionMinimum = optionMinimum;
		this.optionDecor = optionDecor;
		this.optionFont = optionFont;
		this.optionNormalColor = optionNormalColor;
		this.optionNormalOffset = optionNormalOffset;
		this.optionNormalView = optionNormalView;
		this.optionFocusNormalColor = optionFocusNormalColor;
		this.optionFocusNormalOffset = optionFocusNormalOffset;
		this.optionFocusNormalView = optionFocusNormalView;
		this.optionRolloverColor = optionRolloverColor;
		this.optionRolloverOffset = optionRolloverOffset;
		this.optionRolloverView = optionRolloverView;
		this.optionRolloverFocusColor = optionRolloverFocusColor;
		this.optionRolloverFocusOffset = optionRolloverFocusOffset;
		this.optionRolloverFocusView = optionRolloverFocusView;
		this.optionPressedColor = optionPressedColor;
		this.optionPressedOffset = optionPressedOffset;
		this.optionPressedView = optionPressedView;
		this.optionPressedFocusColor = optionPressedFocusColor;
		this.optionPressedFocusOffset = optionPressedFocusOffset;
		this.optionPressedFocusView = optionPressedFocusView;
		this.optionDisabledColor = optionDisabledColor;
		this.optionDisabledOffset = optionDisabledOffset;
		this.optionDisabledView = optionDisabledView;
		// The Sys values start here, in the same relative order as the plain option values above.
		this.optionSysPadding = optionSysPadding;
		this.optionSysMinimum = optionSysMinimum;
		this.optionSysDecor = optionSysDecor;
		this.optionSysFont = optionSysFont;
		// Icons are stored in frame order, so icon n is the n-th frame of the icon image.
		this.optionSysIcon0 = optionSysIcon0;
		this.optionSysIcon1 = optionSysIcon1;
		this.optionSysIcon2 = optionSysIcon2;
		this.optionSysIcon3 = optionSysIcon3;
		this.optionSysIcon4 = optionSysIcon4;
		this.optionSysIcon5 = optionSysIcon5;
		this.optionSysIcon6 = optionSysIcon6;
		this.optionSysIcon7 = optionSysIcon7;
		this.optionSysIcon8 = optionSysIcon8;
		this.optionSysIcon9 = optionSysIcon9;
		this.optionSysIcon10 = optionSysIcon10;
		this.optionSysIcon11 = optionSysIcon11;
		// The Sys state triples are stored in the same normal-to-disabled order as the plain ones.
		this.optionSysNormalColor = optionSysNormalColor;
		this.optionSysNormalOffset = optionSysNormalOffset;
		this.optionSysNormalView = optionSysNormalView;
		this.optionSysFocusNormalColor = optionSysFocusNormalColor;
		this.optionSysFocusNormalOffset = optionSysFocusNormalOffset;
		this.optionSysFocusNormalView = optionSysFocusNormalView;
		this.optionSysRolloverColor = optionSysRolloverColor;
		this.optionSysRolloverOffset = optionSysRolloverOffset;
		this.optionSysRolloverView = optionSysRolloverView;
		this.optionSysRolloverFocusColor = optionSysRolloverFocusColor;
		this.optionSysRolloverFocusOffset = optionSysRolloverFocusOffset;
		this.optionSysRolloverFocusView = optionSysRolloverFocusView;
		this.optionSysPressedColor = optionSysPressedColor;
		this.optionSysPressedOffset = optionSysPressedOffset;
		this.optionSysPressedView = optionSysPressedView;
		this.optionSysPressedFocusColor = optionSysPressedFocusColor;
		this.optionSysPressedFocusOffset = optionSysPressedFocusOffset;
		this.optionSysPressedFocusView = optionSysPressedFocusView;
		this.optionSysDisabledColor = optionSysDisabledColor;
		this.optionSysDisabledOffset = optionSysDisabledOffset;
		this.optionSysDisabledView = optionSysDisabledView;
	}

	/**
	 * Callers supply four images: the menu background, a plain option strip of seven state frames
	 * side by side, a Sys strip of seven frames, and an icon strip of twelve frames. Every frame
	 * spans the full image height and starts at y 0. The frame sizes computed below are used as
	 * the width and x step of each sub-rectangle passed to createBackground.
	 */
	public static OptionMenuSkin load(ViewSpecParser parser, TypedProperties properties, Scalable backgroundImage, Scalable optionImage, Scalable optionSysImage, Scalable iconImage) {
		// Integer division: a strip 283 pixels wide gives frames 40 wide, and its last 3 columns
		// are never used.
		final int optionWidth = optionImage.getWidth() / 7;
		final int optionHeight = optionImage.getHeight();
		// Computed separately, so the Sys strip may have a different size from the plain strip.
		final int optionSysWidth = optionSysImage.getWidth() / 7;
		final int optionSysHeight = optionSysImage.getHeight();
		// Twelve icons across: a 200-pixel image gives 16-pixel frames and leaves 8 columns
		// unused.
		final int iconWidth = iconImage.getWidth() / 12;
		final int iconHeight = iconImage.getHeight();

		// Within each group, every state picture is cut with one shared view string, "option_view"
		// or "option_sys_view"; only the rectangle changes, moving one frame width per state. The
		// Sys icons come right after the Sys font, followed by the Sys state triples, matching the
		// constructor's order.
		return new OptionMenuSkin(
			parser.parseBounds(properties.getString("padding")),
			parser.parseSize(properties.getString("minimum")),
			parser.parsePoint(properties.getString("maximum")),
			parser.createBackground(backgroundImage, properties.getString("background")),
			
			// option
			parser.parseBounds(properties.getString("option_padding")),
			parser.parseSize(properties.getString("option_minimum")),
			parser.getTextAlignment(),
			parser.createFont(properties.getString("option_font"), properties.getString("option_font_style")),
			
			// normal
			parser.parseColor(properties.getString("option_font_color_n")),
		    parser.parseRange(properties.getString("option_offset_n")),
		    parser.createBackground(optionImage, properties.getString("option_view"), optionWidth*0, 0, optionWidth, optionHeight),

			// focus-normal
		    parser.parseColor(properties.getString("option_font_color_nf")),
		    parser.parseRange(properties.getString("option_offset_nf")),
		    parser.createBackground(optionImage, properties.getString("option_view"), optionWidth*1, 0, optionWidth, optionHeight),

		    // rollover
		    parser.parseColor(properties.getString("option_font_color_r")),
		    parser.parseRange(properties.getString("option_offset_r")),
		    parser.createBackground(optionImage, properties.getString("option_view"), optionWidth*2, 0, optionWidth, optionHeight),
			
			// rollover-focus
		    parser.parseColor(properties.getString("option_font_color_rf")),
		    parser.parseRange(properties.getString("option_offset_rf")),
		    parser.createBackground(optionImage, properties.getString("option_view"), optionWidth*3, 0, optionWidth, optionHeight),
			
			// pressed
		    parser.parseColor(properties.getString("option_font_color_p")),
		    parser.parseRange(properties.getString("option_offset_p")),
		    parser.createBackground(optionImage, properties.getString("option_view"), optionWidth*4, 0, optionWidth, optionHeight),

			// pressed-focus 
		    parser.parseColor(properties.getString("option_font_color_pf")),
		    parser.parseRange(properties.getString("option_offset_pf")),
		    parser.createBackground(optionImage, properties.getString("option_view"), optionWidth*5, 0, optionWidth, optionHeight),

		    // disabled
		    parser.parseColor(properties.getString("option_font_color_d")),
		    parser.parseRange(properties.getString("option_offset_d")),
		    parser.createBackground(optionImage, properties.getString("option_view"), optionWidth*6, 0, optionWidth, optionHeight),

		    // OPTION SYSTEM

		    parser.parseBounds(properties.getString("option_sys_padding")),
			parser.parseSize(properties.getString("option_sys_minimum")),
			parser.getTextAlignment(),
			parser.createFont(properties.getString("option_sys_font"), properties.getString("option_sys_font_style")),
			
			// icons
		    parser.createBackground(iconImage, properties.getString("option_sys_icon_view"), iconWidth*0, 0, iconWidth, iconHeight),
			parser.createBackground(iconImage, properties.getString("option_sys_icon_view"), iconWidth*1, 0, iconWidth, iconHeight),
			parser.createBackground(iconImage, properties.getString("option_sys_icon_view"), iconWidth*2, 0, iconWidth, iconHeight),
			parser.createBackground(iconImage, properties.getString("option_sys_icon_view"), iconWidth*3, 0, iconWidth, iconHeight),
			parser.createBackground(iconImage, properties.getString("option_sys_icon_view"), iconWidth*4, 0, iconWidth, iconHeight),
			parser.createBackground(iconImage, properties.getString("option_sys_icon_view"), iconWidth*5, 0, iconWidth, iconHeight),
			parser.createBackground(iconImage, properties.getString("option_sys_icon_view"), iconWidth*6, 0, iconWidth, iconHeight),
		    parser.createBackground(iconImage, properties.getString("option_sys_icon_view"), iconWidth*7, 0, iconWidth, iconHeight),
		    parser.createBackground(iconImage, properties.getString("option_sys_icon_view"), iconWidth*8, 0, iconWidth, iconHeight),
		    parser.createBackground(iconImage, properties.getString("option_sys_icon_view"), iconWidth*9, 0, iconWidth, iconHeight),
		    parser.createBackground(iconImage, properties.getString("option_sys_icon_view"), iconWidth*10, 0, iconWidth, iconHeight),
		    parser.createBackground(iconImage, properties.getString("option_sys_icon_view"), iconWidth*11, 0, iconWidth, iconHeight),
			
			// normal
		    parser.parseColor(properties.getString("option_sys_font_color_n")),
		    parser.parseRange(properties.getString("option_sys_offset_n")),
		    parser.createBackground(optionSysImage, properties.getString("option_sys_view"), optionSysWidth*0, 0, optionSysWidth, optionSysHeight),

			// focus-normal
		    parser.parseColor(properties.getString("option_sys_font_color_nf")),
		    parser.parseRange(properties.getString("option_sys_offset_nf")),
		    parser.createBackground(optionSysImage, properties.getString("option_sys_view"), optionSysWidth*1, 0, optionSysWidth, optionSysHeight),

		    // rollover
		    parser.parseColor(properties.getString("option_sys_font_color_r")),
		    parser.parseRange(properties.getString("option_sys_offset_r")),
		    parser.createBackground(optionSysImage, properties.getString("option_sys_view"), optionSysWidth*2, 0, optionSysWidth, optionSysHeight),
			
			// rollover-focus
		    parser.parseColor(properties.getString("option_sys_font_color_rf")),
		    parser.parseRange(properties.getString("option_sys_offset_rf")),
		    parser.createBackground(optionSysImage, properties.getString("option_sys_view"), optionSysWidth*3, 0, optionSysWidth, optionSysHeight),
			
			// pressed
		    parser.parseColor(properties.getString("option_sys_font_color_p")),
		    parser.parseRange(properties.getString("option_sys_offset_p")),
		    parser.createBackground(optionSysImage, properties.getString("option_sys_view"), optionSysWidth*4, 0, optionSysWidth, optionSysHeight),

			// pressed-focus 
		    parser.parseColor(properties.getString("option_sys_font_color_pf")),
		    parser.parseRange(properties.getString("option_sys_offset_pf")),
		    parser.createBackground(optionSysImage, properties.getString("option_sys_view"), optionSysWidth*5, 0, optionSysWidth, optionSysHeight),

		    // disabled
		    parser.parseColor(properties.getString("option_sys_font_color_d")),
		    parser.parseRange(properties.getString("option_sys_offset_d")),
		    parser.createBackground(optionSysImage, properties.getString("option_sys_view"), optionSysWidth*6, 0, optionSysWidth, optionSysHeight)

		);
	}
	
	/**
	 * Final, so subclasses cannot change the key this data is reported under.
	 */
	@Override
    public final TextMetrics getRoot() {
	    return KeyboardKnobs.styleKey;
    }
	
}
