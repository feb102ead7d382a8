/*
 * Bundles the skin values for a toggle button: general layout values, then fourteen triples of
 * font color, text offset and background picture. The triples cover normal, rollover and pressed,
 * each with a focused variant, both untoggled and toggled, plus disabled and toggled disabled.
 * load builds one from typed properties through a ViewSpecParser, slicing a single view image into
 * fourteen tiles whose order follows the constructor's argument order. getRoot answers
 * AlignedTextCell.KEY rather than a marker of its own.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.boot.audio.Sound2;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.skin.KeypadProvider;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.properties.TypedProperties;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.ui.media.Picture;

/**
 * The metrics for a toggle button.
 */
public class ToggleButtonStyle implements KeypadProvider {

	/**
	 * load parses this from the padding key with parseBounds, minimum from the minimum key with
	 * parseSize, and gapping from the gapping key with parseSpacing.
	 */
	Insets padding;
	Dimension minimum;
	Indent gapping;
	/**
	 * load sets this from parser.getLabelAlignment() rather than from any property key.
	 */
	Sound2 background;
	TextLayout font;
	/**
	 * load parses this from the align key with parseAlignment.
	 */
	TextPlacement align;

	/**
	 * Each state triple comes from keys sharing a suffix: font_color_ plus suffix through
	 * parseColor, offset_ plus suffix through parseRange, and one tile of the view image. This
	 * normal triple uses suffix n and tile 0.
	 */
	int normalColor;
	Padding normalOffset;
	Picture normalView;
	
	/**
	 * The focused normal triple uses suffix nf and tile 1.
	 */
	int normalFocusColor;
	Padding normalFocusOffset;
	Picture normalFocusView;
	
	/**
	 * Rollover uses suffix r and tile 2, and its focused form below uses rf and tile 3.
	 */
	int rolloverColor;
	Padding rolloverOffset;
	Picture rolloverView;
	
	int rolloverFocusColor;
	Padding rolloverFocusOffset;
	Picture rolloverFocusView;
	
	/**
	 * Pressed uses suffix p and tile 4, and the focused form uses pf and tile 5.
	 */
	int pressedColor;
	Padding pressedOffset;
	Picture pressedView;

	int pressedFocusColor;
	Padding pressedFocusOffset;
	Picture pressedFocusView;

	/**
	 * The toggled triples repeat the six untoggled ones with toggled_ before each suffix and use
	 * tiles 6 to 11. toggledNormalView therefore starts six tile widths from the left edge of the
	 * image.
	 */
	int toggledNormalColor;
	Padding toggledNormalOffset;
	Picture toggledNormalView;
	
	int toggledNormalFocusColor;
	Padding toggledNormalFocusOffset;
	Picture toggledNormalFocusView;
	
	int toggledRolloverColor;
	Padding toggledRolloverOffset;
	Picture toggledRolloverView;
	
	int toggledRolloverFocusColor;
	Padding toggledRolloverFocusOffset;
	Picture toggledRolloverFocusView;
	
	int toggledPressedColor;
	Padding toggledPressedOffset;
	Picture toggledPressedView;

	int toggledPressedFocusColor;
	Padding toggledPressedFocusOffset;
	Picture toggledPressedFocusView;

	/**
	 * Disabled uses suffix d and tile 12. Toggled disabled uses toggled_d and tile 13, the last
	 * tile.
	 */
	int disabledColor;
	Padding disabledOffset;
	Picture disabledView;

	int toggledDisabledColor;
	Padding toggledDisabledOffset;
	Picture toggledDisabledView;
	
	/**
	 * Takes the six general values, then the fourteen triples in the same order as the fields.
	 * Every triple has the types int, Padding, Picture, so swapping two triples in a call still
	 * compiles and shows up only as the wrong look for a state.
	 */
	public ToggleButtonStyle(Insets padding, Dimension minimum, Indent gapping, Sound2 background, TextLayout font, TextPlacement align,
			int normalColor, Padding normalOffset, Picture normalView,
			int normalFocusColor, Padding normalFocusOffset, Picture normalFocusView,
			int rolloverColor, Padding rolloverOffset, Picture rolloverView,
			int rolloverFocusColor, Padding rolloverFocusOffset, Picture rolloverFocusView,
			int pressedColor, Padding pressedOffset, Picture pressedView,
			int pressedFocusColor, Padding pressedFocusOffset, Picture pressedFocusView,
			int toggledNormalColor, Padding toggledNormalOffset, Picture toggledNormalView,
			int toggledNormalFocusColor, Padding toggledNormalFocusOffset, Picture toggledNormalFocusView,
			int toggledRolloverColor, Padding toggledRolloverOffset, Picture toggledRolloverView,
			int toggledRolloverFocusColor, Padding toggledRolloverFocusOffset, Picture toggledRolloverFocusView,
			int toggledPressedColor, Padding toggledPressedOffset, Picture toggledPressedView,
			int toggledPressedFocusColor, Padding toggledPressedFocusOffset, Picture toggledPressedFocusView,
			int disabledColor, Padding disabledOffset, Picture disabledView,
			int toggledDisabledColor, Padding toggledDisabledOffset, Picture toggledDisabledView) {
		
		// general
		this.padding = padding;
		this.minimum = minimum;
		this.gapping = gapping;
		this.background = background;
		this.font = font;
		this.align = align;
		
		// view states
		this.normalColor = normalColor;
		// These are plain field copies with no argument checked, so a null passes straight into
		// the field.
		this.normalOffset = normalOffset;
		this.normalView = normalView;
		this.normalFocusColor = normalFocusColor;
		this.normalFocusOffset = normalFocusOffset;
		this.normalFocusView = normalFocusView;
		
		this.rolloverColor = rolloverColor;
		this.rolloverOffset = rolloverOffset;
		this.rolloverView = rolloverView;
		this.rolloverFocusColor = rolloverFocusColor;
		this.rolloverFocusOffset = rolloverFocusOffset;
		this.rolloverFocusView = rolloverFocusView;
		
		this.pressedColor = pressedColor;
		this.pressedOffset = pressedOffset;
		this.pressedView = pressedView;
		this.pressedFocusColor = pressedFocusColor;
		this.pressedFocusOffset = pressedFocusOffset;
		this.pressedFocusView = pressedFocusView;
		
		this.toggledNormalColor = toggledNormalColor;
		this.toggledNormalOffset = toggledNormalOffset;
		this.toggledNormalView = toggledNormalView;
		this.toggledNormalFocusColor = toggledNormalFocusColor;
		this.toggledNormalFocusOffset = toggledNormalFocusOffset;
		this.toggledNormalFocusView = toggledNormalFocusView;
		
		this.toggledRolloverColor = toggledRolloverColor;
		this.toggledRolloverOffset = toggledRolloverOffset;
		this.toggledRolloverView = toggledRolloverView;
		this.toggledRolloverFocusColor = toggledRolloverFocusColor;
		this.toggledRolloverFocusOffset = toggledRolloverFocusOffset;
		this.toggledRolloverFocusView = toggledRolloverFocusView;
		
		this.toggledPressedColor = toggledPressedColor;
		this.toggledPressedOffset = toggledPressedOffset;
		this.toggledPressedView = toggledPressedView;
		this.toggledPressedFocusColor = toggledPressedFocusColor;
		this.toggledPressedFocusOffset = toggledPressedFocusOffset;
		this.toggledPressedFocusView = toggledPressedFocusView;
		
		this.disabledColor = disabledColor;
		this.disabledOffset = disabledOffset;
		this.disabledView = disabledView;
		this.toggledDisabledColor = toggledDisabledColor;
		this.toggledDisabledOffset = toggledDisabledOffset;
		this.toggledDisabledView = toggledDisabledView;
	}
	
	/**
	 * Divides the view image width by 14 with integer division. For example, a 1410 px wide image
	 * gives 100 px tiles, with tile k starting at x = 100k and the last 10 px never used. All
	 * fourteen tiles read the same view key.
	 */
	public static ToggleButtonStyle load(ViewSpecParser parser, TypedProperties properties, Scalable button) {
		// image width for each component
		int width = button.getWidth() / 14;
		// Every tile spans the full image height because the tiles are taken from a single row.
		int height = button.getHeight();
		
		return new ToggleButtonStyle(
			// general
			parser.parseBounds(properties.getString("padding")),
			parser.parseSize(properties.getString("minimum")),
			parser.parseSpacing(properties.getString("gapping")),
			parser.getLabelAlignment(),
			parser.createFont(properties.getString("font"), properties.getString("font_style")),
			parser.parseAlignment(properties.getString("align")),
		
			// normal states
			parser.parseColor(properties.getString("font_color_n")),
			parser.parseRange(properties.getString("offset_n")),
			parser.createBackground(button, properties.getString("view"), width * 0, 0, width, height),
			parser.parseColor(properties.getString("font_color_nf")),
			parser.parseRange(properties.getString("offset_nf")),
			parser.createBackground(button, properties.getString("view"), width * 1, 0, width, height),
		
			// rollover states
			parser.parseColor(properties.getString("font_color_r")),
			parser.parseRange(properties.getString("offset_r")),
			parser.createBackground(button, properties.getString("view"), width * 2, 0, width, height),
			parser.parseColor(properties.getString("font_color_rf")),
			parser.parseRange(properties.getString("offset_rf")),
			parser.createBackground(button, properties.getString("view"), width * 3, 0, width, height),
			
			// pressed states
			parser.parseColor(properties.getString("font_color_p")),
			parser.parseRange(properties.getString("offset_p")),
			parser.createBackground(button, properties.getString("view"), width * 4, 0, width, height),
			parser.parseColor(properties.getString("font_color_pf")),
			parser.parseRange(properties.getString("offset_pf")),
			parser.createBackground(button, properties.getString("view"), width * 5, 0, width, height),
			
			// toggled normal states
			parser.parseColor(properties.getString("font_color_toggled_n")),
			parser.parseRange(properties.getString("offset_toggled_n")),
			parser.createBackground(button, properties.getString("view"), width * 6, 0, width, height),
			parser.parseColor(properties.getString("font_color_toggled_nf")),
			parser.parseRange(properties.getString("offset_toggled_nf")),
			parser.createBackground(button, properties.getString("view"), width * 7, 0, width, height),
		
			// toggled rollover states
			parser.parseColor(properties.getString("font_color_toggled_r")),
			parser.parseRange(properties.getString("offset_toggled_r")),
			parser.createBackground(button, properties.getString("view"), width * 8, 0, width, height),
			parser.parseColor(properties.getString("font_color_toggled_rf")),
			parser.parseRange(properties.getString("offset_toggled_rf")),
			parser.createBackground(button, properties.getString("view"), width * 9, 0, width, height),
		
			// toggled pressed states
			parser.parseColor(properties.getString("font_color_toggled_p")),
			parser.parseRange(properties.getString("offset_toggled_p")),
			parser.createBackground(button, properties.getString("view"), width * 10, 0, width, height),
			parser.parseColor(properties.getString("font_color_toggled_pf")),
			parser.parseRange(properties.getString("offset_toggled_pf")),
			parser.createBackground(button, properties.getString("view"), width * 11, 0, width, height),
		
			// disabled states
			parser.parseColor(properties.getString("font_color_d")),
			parser.parseRange(properties.getString("offset_d")),
			parser.createBackground(button, properties.getString("view"), width * 12, 0, width, height),
			parser.parseColor(properties.getString("font_color_toggled_d")),
			parser.parseRange(properties.getString("offset_toggled_d")),
			parser.createBackground(button, properties.getString("view"), width * 13, 0, width, height)
		);
	}
	
	/**
	 * ButtonStyle and TooltipStyle return their own painters' keys, while this returns
	 * AlignedTextCell.KEY.
	 */
	@Override
	public final TextMetrics getRoot() {
		return AlignedTextCell.KEY;
	}
	
}
