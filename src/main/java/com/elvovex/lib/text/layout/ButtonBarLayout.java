/*
 * Holds the full skin setup for a button bar: container sizing, a label's padding, limits,
 * background, font and justification, and for six button variants suffixed Ll to Rr their padding,
 * minimum size, gapping, alignment and one background picture per visual state. The static create
 * method reads every value from TypedProperties by key and converts it through the ViewSpecParser.
 * It then passes all of them by position to the constructor, which only stores them. The seven
 * button states (normal, rollover and pressed, each with a focused form, plus disabled) take
 * equal-width frames cut from one image per variant, and the button_focusable flag decides how
 * many frames that image holds. getRoot meets the KeypadProvider contract by returning Pager's
 * static TYPE value.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.boot.audio.Sound2;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.SizeLimit;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.properties.TypedProperties;
import com.elvovex.lib.skin.KeypadProvider;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.ui.media.align.Orientation;

public class ButtonBarLayout implements KeypadProvider {

	// container properties
	Orientation orientation;
	/**
	 * Container insets parsed by parseBounds from the "padding" key; orientation above comes from
	 * the "orientation" key through parseOrientation.
	 */
	Insets padding;
	/**
	 * Container minimum size, parsed by parseSize from the "minimum" key.
	 */
	Dimension minimum;
	/**
	 * Container upper limit, parsed by parsePoint from the "maximum" key.
	 */
	SizeLimit maximum;
	
	// label properties
	Insets labelPadding;
	/**
	 * labelPadding above and the label fields below all come from keys with a "label_" prefix; the
	 * minimum is parsed by parseSize.
	 */
	Dimension labelMinimum;
	/**
	 * Label upper limit, parsed by parsePoint from "label_maximum".
	 */
	SizeLimit labelMaximum;
    /**
     * Label background built by createBackground from the whole labelScale source, with no frame
     * rectangle, unlike the button pictures.
     */
    Picture labelView;
	/**
	 * Label font made by createFont from two keys, "label_font" for the font and
	 * "label_font_style" for its style.
	 */
	TextLayout labelFont;
	/**
	 * Packed int colour as returned by parseColor for "label_font_color".
	 */
	int labelFontColor;
	/**
	 * Horizontal justification from "label_font_justify_x"; the vertical one below comes from
	 * "label_font_justify_y", both through parseJustify.
	 */
	Alignment labelJustifyX;
	Alignment labelJustifyY;

	// button properties
	Insets buttonPaddingLl;
	/**
	 * Each button property exists once per variant; the suffix Ll, Lc, Lr, Rl, Rc or Rr matches
	 * the key suffix _ll, _lc, _lr, _rl, _rc or _rr that create reads, so one variant's values
	 * never mix with another's. The insets here come from parseBounds, as does buttonPaddingLl
	 * above.
	 */
	Insets buttonPaddingLc;
	Insets buttonPaddingLr;
	Insets buttonPaddingRl;
	Insets buttonPaddingRc;
	Insets buttonPaddingRr;
	
	/**
	 * Per-variant minimum button size, parsed by parseSize from the "button_minimum_" keys.
	 */
	Dimension buttonMinimumLl;
	Dimension buttonMinimumLc;
	Dimension buttonMinimumLr;
	Dimension buttonMinimumRl;
	Dimension buttonMinimumRc;
	Dimension buttonMinimumRr;

	/**
	 * Per-variant gap values, parsed by parseSpacing from the "button_gapping_" keys.
	 */
	Indent buttonGappingLl;
	Indent buttonGappingLc;
	Indent buttonGappingLr;
	Indent buttonGappingRl;
	Indent buttonGappingRc;
	Indent buttonGappingRr;
	/**
	 * Per-variant text placement, parsed by parseAlignment from the "button_align_" keys.
	 */
	TextPlacement buttonAlignLl;
	TextPlacement buttonAlignLc;
	TextPlacement buttonAlignLr;
	TextPlacement buttonAlignRl;
	TextPlacement buttonAlignRc;
	TextPlacement buttonAlignRr;

	// common button rendering 
	Sound2 buttonTheme;
	/**
	 * Shared by all variants and states: the font comes from "button_font" and
	 * "button_font_style". buttonTheme above is not read from properties; create fills it from
	 * parser.getTextAlignment().
	 */
	TextLayout buttonFont;
	
	// normal state rendering
	int buttonNormalFontColor;
	/**
	 * Every state group holds a font colour from a "button_font_color_" key, an offset parsed by
	 * parseRange from a "button_offset_" key, and six pictures. The normal state uses frame index
	 * 0, so its frame always starts at x 0.
	 */
	Padding buttonNormalOffset;
	Picture buttonNormalViewLl;
	Picture buttonNormalViewLc;
	Picture buttonNormalViewLr;
	Picture buttonNormalViewRl;
	Picture buttonNormalViewRc;
	Picture buttonNormalViewRr;
	
	// normal focused state rendering
	int buttonNormalFocusedFontColor;
	/**
	 * Frame index 1: it starts at x 1 * stateWidth when buttons are focusable, and at 1 / 2 = 0
	 * otherwise, so without focus it shows the same frame as the normal state.
	 */
	Padding buttonNormalFocusedOffset;
	Picture buttonNormalFocusedViewLl;
	Picture buttonNormalFocusedViewLc;
	Picture buttonNormalFocusedViewLr;
	Picture buttonNormalFocusedViewRl;
	Picture buttonNormalFocusedViewRc;
	Picture buttonNormalFocusedViewRr;
	
	// rollover state rendering
	int buttonRolloverFontColor;
	/**
	 * Frame index 2: it starts at 2 * stateWidth with focus and at (2 / 2) * stateWidth = 1 *
	 * stateWidth without.
	 */
	Padding buttonRolloverOffset;
	Picture buttonRolloverViewLl;
	Picture buttonRolloverViewLc;
	Picture buttonRolloverViewLr;
	Picture buttonRolloverViewRl;
	Picture buttonRolloverViewRc;
	Picture buttonRolloverViewRr;
	
	// rollover focused state rendering
	int buttonRolloverFocusedFontColor;
	/**
	 * Frame index 3: it starts at 3 * stateWidth with focus, and 3 / 2 = 1 gives 1 * stateWidth
	 * without, the same frame as rollover.
	 */
	Padding buttonRolloverFocusedOffset;
	Picture buttonRolloverFocusedViewLl;
	Picture buttonRolloverFocusedViewLc;
	Picture buttonRolloverFocusedViewLr;
	Picture buttonRolloverFocusedViewRl;
	Picture buttonRolloverFocusedViewRc;
	Picture buttonRolloverFocusedViewRr;
	
	// pressed state rendering
	int buttonPressedFontColor;
	/**
	 * Frame index 4: it starts at 4 * stateWidth with focus and at 2 * stateWidth without.
	 */
	Padding buttonPressedOffset;
	Picture buttonPressedViewLl;
	Picture buttonPressedViewLc;
	Picture buttonPressedViewLr;
	Picture buttonPressedViewRl;
	Picture buttonPressedViewRc;
	Picture buttonPressedViewRr;
	
	// pressed focused state rendering
	int buttonPressedFocusedFontColor;
	/**
	 * Frame index 5: it starts at 5 * stateWidth with focus, and 5 / 2 = 2 gives 2 * stateWidth
	 * without, the same frame as pressed.
	 */
	Padding buttonPressedFocusedOffset;
	Picture buttonPressedFocusedViewLl;
	Picture buttonPressedFocusedViewLc;
	Picture buttonPressedFocusedViewLr;
	Picture buttonPressedFocusedViewRl;
	Picture buttonPressedFocusedViewRc;
	Picture buttonPressedFocusedViewRr;
	
	// disabled state rendering
	int buttonDisabledFontColor;
	/**
	 * Frame index 6, the last one: it starts at 6 * stateWidth with focus and at 3 * stateWidth
	 * without, so a focusable image needs seven frames and a non-focusable one needs four.
	 */
	Padding buttonDisabledOffset;
	Picture buttonDisabledViewLl;
	Picture buttonDisabledViewLc;
	Picture buttonDisabledViewLr;
	Picture buttonDisabledViewRl;
	Picture buttonDisabledViewRc;
	Picture buttonDisabledViewRr;
	
	/**
	 * Takes every setting by position, with many runs of same-typed parameters (six Insets, six
	 * Dimensions, six Pictures per state). A caller that swaps two of them still compiles but
	 * gives the wrong variant or state its value.
	 */
	public ButtonBarLayout(
			// container properties
			Orientation orientation,
			Insets padding,
			Dimension minimum,
			SizeLimit maximum,
			
			// label properties
			Insets labelPadding,
			Dimension labelMinimum,
			SizeLimit labelMaximum,
			Picture labelView,
			TextLayout labelFont,
			int labelFontColor,
			Alignment labelJustifyX,
			Alignment labelJustifyY,
	
			// button properties
			Insets buttonPaddingLl,
			Insets buttonPaddingLc,
			Insets buttonPaddingLr,
			Insets buttonPaddingRl,
			Insets buttonPaddingRc,
			Insets buttonPaddingRr,
			
			Dimension buttonMinimumLl,
			Dimension buttonMinimumLc,
			Dimension buttonMinimumLr,
			Dimension buttonMinimumRl,
			Dimension buttonMinimumRc,
			Dimension buttonMinimumRr,

			Indent buttonGappingLl,
			Indent buttonGappingLc,
			Indent buttonGappingLr,
			Indent buttonGappingRl,
			Indent buttonGappingRc,
			Indent buttonGappingRr,
			
			TextPlacement buttonAlignLl,
			TextPlacement buttonAlignLc,
			TextPlacement buttonAlignLr,
			TextPlacement buttonAlignRl,
			TextPlacement buttonAlignRc,
			TextPlacement buttonAlignRr,
			
			// common button rendering 
			Sound2 buttonTheme,
			TextLayout buttonFont,
			
			// normal state rendering
			int buttonNormalFontColor,
			Padding buttonNormalOffset,
			Picture buttonNormalViewLl,
			Picture buttonNormalViewLc,
			Picture buttonNormalViewLr,
			Picture buttonNormalViewRl,
			Picture buttonNormalViewRc,
			Picture buttonNormalViewRr,
			
			// normal focused state rendering
			int buttonNormalFocusedFontColor,
			Padding buttonNormalFocusedOffset,
			Picture buttonNormalFocusedViewLl,
			Picture buttonNormalFocusedViewLc,
			Picture buttonNormalFocusedViewLr,
			Picture buttonNormalFocusedViewRl,
			Picture buttonNormalFocusedViewRc,
			Picture buttonNormalFocusedViewRr,
			
			// rollover state rendering
			int buttonRolloverFontColor,
			Padding buttonRolloverOffset,
			Picture buttonRolloverViewLl,
			Picture buttonRolloverViewLc,
			Picture buttonRolloverViewLr,
			Picture buttonRolloverViewRl,
			Picture buttonRolloverViewRc,
			Picture buttonRolloverViewRr,
			
			// rollover focused state rendering
			int buttonRolloverFocusedFontColor,
			Padding buttonRolloverFocusedOffset,
			Picture buttonRolloverFocusedViewLl,
			Picture buttonRolloverFocusedViewLc,
			Picture buttonRolloverFocusedViewLr,
			Picture buttonRolloverFocusedViewRl,
			Picture buttonRolloverFocusedViewRc,
			Picture buttonRolloverFocusedViewRr,
			
			// pressed state rendering
			int buttonPressedFontColor,
			Padding buttonPressedOffset,
			
			Picture buttonPressedViewLl,
			Picture buttonPressedViewLc,
			Picture buttonPressedViewLr,
			Picture buttonPressedViewRl,
			Picture buttonPressedViewRc,
			Picture buttonPressedViewRr,
			
			// pressed focused state rendering
			int buttonPressedFocusedFontColor,
			Padding buttonPressedFocusedOffset,
			Picture buttonPressedFocusedViewLl,
			Picture buttonPressedFocusedViewLc,
			Picture buttonPressedFocusedViewLr,
			Picture buttonPressedFocusedViewRl,
			Picture buttonPressedFocusedViewRc,
			Picture buttonPressedFocusedViewRr,
			
			// disabled state rendering
			int buttonDisabledFontColor,
			Padding buttonDisabledOffset,
			Picture buttonDisabledViewLl,
			Picture buttonDisabledViewLc,
			Picture buttonDisabledViewLr,
			Picture buttonDisabledViewRl,
			Picture buttonDisabledViewRc,
			Picture buttonDisabledViewRr) {

		// container properties
		this.orientation = orientation;
		// Each field takes the parameter of the same name. Nothing is checked or copied, so a null
		// argument is stored as it is.
		this.padding = padding;
		this.minimum = minimum;
		this.maximum = maximum;
		
		// label properties
		this.labelPadding = labelPadding;
		this.labelMinimum = labelMinimum;
		this.labelMaximum = labelMaximum;
	    this.labelView = labelView;
		this.labelFont = labelFont;
		this.labelFontColor = labelFontColor;
		this.labelJustifyX = labelJustifyX;
		this.labelJustifyY = labelJustifyY;
	
		// button properties
		this.buttonPaddingLl = buttonPaddingLl;
		this.buttonPaddingLc = buttonPaddingLc;
		this.buttonPaddingLr = buttonPaddingLr;
		this.buttonPaddingRl = buttonPaddingRl;
		this.buttonPaddingRc = buttonPaddingRc;
		this.buttonPaddingRr = buttonPaddingRr;
		
		// The same one-to-one copy repeats for the remaining button and state fields, in the order
		// the parameters are declared.
		this.buttonMinimumLl = buttonMinimumLl;
		this.buttonMinimumLc = buttonMinimumLc;
		this.buttonMinimumLr = buttonMinimumLr;
		this.buttonMinimumRl = buttonMinimumRl;
		this.buttonMinimumRc = buttonMinimumRc;
		this.buttonMinimumRr = buttonMinimumRr;

		this.buttonGappingLl = buttonGappingLl;
		this.buttonGappingLc = buttonGappingLc;
		this.buttonGappingLr = buttonGappingLr;
		this.buttonGappingRl = buttonGappingRl;
		this.buttonGappingRc = buttonGappingRc;
		this.buttonGappingRr = buttonGappingRr;
		
		this.buttonAlignLl = buttonAlignLl;
		this.buttonAlignLc = buttonAlignLc;
		this.buttonAlignLr = buttonAlignLr;
		this.buttonAlignRl = buttonAlignRl;
		this.buttonAlignRc = buttonAlignRc;
		this.buttonAlignRr = buttonAlignRr;
		
		// common button rendering 
		this.buttonTheme = buttonTheme;
		this.buttonFont = buttonFont;
		
		// normal state rendering
		this.buttonNormalFontColor = buttonNormalFontColor;
		// The state groups follow the same pattern as create's argument list: colour first, then
		// offset, then the six variant pictures.
		this.buttonNormalOffset = buttonNormalOffset;
		this.buttonNormalViewLl = buttonNormalViewLl;
		this.buttonNormalViewLc = buttonNormalViewLc;
		this.buttonNormalViewLr = buttonNormalViewLr;
		this.buttonNormalViewRl = buttonNormalViewRl;
		this.buttonNormalViewRc = buttonNormalViewRc;
		this.buttonNormalViewRr = buttonNormalViewRr;
		
		// normal focused state rendering
		this.buttonNormalFocusedFontColor = buttonNormalFocusedFontColor;
		this.buttonNormalFocusedOffset = buttonNormalFocusedOffset;
		this.buttonNormalFocusedViewLl = buttonNormalFocusedViewLl;
		this.buttonNormalFocusedViewLc = buttonNormalFocusedViewLc;
		this.buttonNormalFocusedViewLr = buttonNormalFocusedViewLr;
		this.buttonNormalFocusedViewRl = buttonNormalFocusedViewRl;
		this.buttonNormalFocusedViewRc = buttonNormalFocusedViewRc;
		this.buttonNormalFocusedViewRr = buttonNormalFocusedViewRr;
		
		// rollover state rendering
		this.buttonRolloverFontColor = buttonRolloverFontColor;
		this.buttonRolloverOffset = buttonRolloverOffset;
		this.buttonRolloverViewLl = buttonRolloverViewLl;
		this.buttonRolloverViewLc = buttonRolloverViewLc;
		this.buttonRolloverViewLr = buttonRolloverViewLr;
		this.buttonRolloverViewRl = buttonRolloverViewRl;
		this.buttonRolloverViewRc = buttonRolloverViewRc;
		this.buttonRolloverViewRr = buttonRolloverViewRr;
		
		// rollover focused state rendering
		this.buttonRolloverFocusedFontColor = buttonRolloverFocusedFontColor;
		this.buttonRolloverFocusedOffset = buttonRolloverFocusedOffset;
		this.buttonRolloverFocusedViewLl = buttonRolloverFocusedViewLl;
		this.buttonRolloverFocusedViewLc = buttonRolloverFocusedViewLc;
		this.buttonRolloverFocusedViewLr = buttonRolloverFocusedViewLr;
		this.buttonRolloverFocusedViewRl = buttonRolloverFocusedViewRl;
		this.buttonRolloverFocusedViewRc = buttonRolloverFocusedViewRc;
		this.buttonRolloverFocusedViewRr = buttonRolloverFocusedViewRr;
		
		// pressed state rendering
		this.buttonPressedFontColor = buttonPressedFontColor;
		this.buttonPressedOffset = buttonPressedOffset;
		
		this.buttonPressedViewLl = buttonPressedViewLl;
		this.buttonPressedViewLc = buttonPressedViewLc;
		this.buttonPressedViewLr = buttonPressedViewLr;
		this.buttonPressedViewRl = buttonPressedViewRl;
		this.buttonPressedViewRc = buttonPressedViewRc;
		this.buttonPressedViewRr = buttonPressedViewRr;
		
		// pressed focused state rendering
		this.buttonPressedFocusedFontColor = buttonPressedFocusedFontColor;
		this.buttonPressedFocusedOffset = buttonPressedFocusedOffset;
		this.buttonPressedFocusedViewLl = buttonPressedFocusedViewLl;
		this.buttonPressedFocusedViewLc = buttonPressedFocusedViewLc;
		this.buttonPressedFocusedViewLr = buttonPressedFocusedViewLr;
		this.buttonPressedFocusedViewRl = buttonPressedFocusedViewRl;
		this.buttonPressedFocusedViewRc = buttonPressedFocusedViewRc;
		this.buttonPressedFocusedViewRr = buttonPressedFocusedViewRr;
		
		// disabled state rendering
		this.buttonDisabledFontColor = buttonDisabledFontColor;
		this.buttonDisabledOffset = buttonDisabledOffset;
		this.buttonDisabledViewLl = buttonDisabledViewLl;
		this.buttonDisabledViewLc = buttonDisabledViewLc;
		this.buttonDisabledViewLr = buttonDisabledViewLr;
		this.buttonDisabledViewRl = buttonDisabledViewRl;
		this.buttonDisabledViewRc = buttonDisabledViewRc;
		this.buttonDisabledViewRr = buttonDisabledViewRr;
	}

	/**
	 * Builds a layout from skin properties. labelScale is the source for the label background, and
	 * buttonScale is the source image strip that the frames of every button state are cut from.
	 * Each getString key is parsed by the matching parser method, and the results are passed in
	 * the constructor's exact parameter order.
	 */
	public static ButtonBarLayout create(ViewSpecParser parser, TypedProperties properties, Scalable labelScale, Scalable buttonScale) {
		// This flag alone decides the frame layout below: seven frames when true, four when false.
		boolean buttonFocusable = properties.getBoolean("button_focusable");
		// state frames lie side by side; without focus, each focused state shares the frame of its unfocused state
		int buttonMaxState = buttonFocusable ? 1 : 2;
		// Integer division, so leftover pixels are dropped. For example, a 282-wide strip with
		// focus gives 282 / 7 = 40 per frame, and the last 2 columns are never used; without focus
		// a 280-wide strip gives 70.
		int buttonStateWidth = buttonScale.getWidth() / (buttonFocusable ? 7 : 4);
		// Frames sit in one row and each spans the full strip height, which is why every frame
		// below has y 0.
		int buttonStateHeight = buttonScale.getHeight();
		// The frame x for state index i (0 to 6) is i / buttonMaxState * buttonStateWidth,
		// evaluated left to right with integer division. With focus this gives i * w; without it,
		// indices 0..6 map to frames 0,0,1,1,2,2,3. For example, disabled (6) in a 280-wide
		// non-focusable strip is at 3 * 70 = 210. The argument order must match the constructor
		// exactly.
		return new ButtonBarLayout(
				// container properties
				parser.parseOrientation(properties.getString("orientation")),
				parser.parseBounds(properties.getString("padding")),
				parser.parseSize(properties.getString("minimum")),
				parser.parsePoint(properties.getString("maximum")),
				
				// label properties
				parser.parseBounds(properties.getString("label_padding")),
				parser.parseSize(properties.getString("label_minimum")),
				parser.parsePoint(properties.getString("label_maximum")),
				parser.createBackground(labelScale, properties.getString("label_view")),
				parser.createFont(properties.getString("label_font"), properties.getString("label_font_style")),
				parser.parseColor(properties.getString("label_font_color")),
				parser.parseJustify(properties.getString("label_font_justify_x")),
				parser.parseJustify(properties.getString("label_font_justify_y")),

				// button properties
				parser.parseBounds(properties.getString("button_padding_ll")),
				parser.parseBounds(properties.getString("button_padding_lc")),
				parser.parseBounds(properties.getString("button_padding_lr")),
				parser.parseBounds(properties.getString("button_padding_rl")),
				parser.parseBounds(properties.getString("button_padding_rc")),
				parser.parseBounds(properties.getString("button_padding_rr")),
				
				parser.parseSize(properties.getString("button_minimum_ll")),
				parser.parseSize(properties.getString("button_minimum_lc")),
				parser.parseSize(properties.getString("button_minimum_lr")),
				parser.parseSize(properties.getString("button_minimum_rl")),
				parser.parseSize(properties.getString("button_minimum_rc")),
				parser.parseSize(properties.getString("button_minimum_rr")),

				parser.parseSpacing(properties.getString("button_gapping_ll")),
				parser.parseSpacing(properties.getString("button_gapping_lc")),
				parser.parseSpacing(properties.getString("button_gapping_lr")),
				parser.parseSpacing(properties.getString("button_gapping_rl")),
				parser.parseSpacing(properties.getString("button_gapping_rc")),
				parser.parseSpacing(properties.getString("button_gapping_rr")),
				
				parser.parseAlignment(properties.getString("button_align_ll")),
				parser.parseAlignment(properties.getString("button_align_lc")),
				parser.parseAlignment(properties.getString("button_align_lr")),
				parser.parseAlignment(properties.getString("button_align_rl")),
				parser.parseAlignment(properties.getString("button_align_rc")),
				parser.parseAlignment(properties.getString("button_align_rr")),

				// common button rendering
				parser.getTextAlignment(),
				parser.createFont(properties.getString("button_font"), properties.getString("button_font_style")),
				
				// normal state rendering
				parser.parseColor(properties.getString("button_font_color_n")),
				parser.parseRange(properties.getString("button_offset_n")),
				parser.createBackground(buttonScale, properties.getString("button_view_ll"),
						0 / buttonMaxState * buttonStateWidth, 0,
						buttonStateWidth, buttonStateHeight),
				parser.createBackground(buttonScale, properties.getString("button_view_lc"),
						0 / buttonMaxState * buttonStateWidth, 0,
						buttonStateWidth, buttonStateHeight),
				parser.createBackground(buttonScale, properties.getString("button_view_lr"),
						0 / buttonMaxState * buttonStateWidth, 0,
						buttonStateWidth, buttonStateHeight),
				parser.createBackground(buttonScale, properties.getString("button_view_rl"),
						0 / buttonMaxState * buttonStateWidth, 0,
						buttonStateWidth, buttonStateHeight),
				parser.createBackground(buttonScale, properties.getString("button_view_rc"),
						0 / buttonMaxState * buttonStateWidth, 0,
						buttonStateWidth, buttonStateHeight),
				parser.createBackground(buttonScale, properties.getString("button_view_rr"),
						0 / buttonMaxState * buttonStateWidth, 0,
						buttonStateWidth, buttonStateHeight),

				// normal focused state rendering
				parser.parseColor(properties.getString("button_font_color_nf")),
				parser.parseRange(properties.getString("button_offset_nf")),
				parser.createBackground(buttonScale, properties.getString("button_view_ll"),
						1 / buttonMaxState * buttonStateWidth, 0,
						buttonStateWidth, buttonStateHeight),
				parser.createBackground(buttonScale, properties.getString("button_view_lc"),
						1 / buttonMaxState * buttonStateWidth, 0,
						buttonStateWidth, buttonStateHeight),
				parser.createBackground(buttonScale, properties.getString("button_view_lr"),
						1 / buttonMaxState * buttonStateWidth, 0,
						buttonStateWidth, buttonStateHeight),
				parser.createBackground(buttonScale, properties.getString("button_view_rl"),
						1 / buttonMaxState * buttonStateWidth, 0,
						buttonStateWidth, buttonStateHeight),
				parser.createBackground(buttonScale, properties.getString("button_view_rc"),
						1 / buttonMaxState * buttonStateWidth, 0,
						buttonStateWidth, buttonStateHeight),
				parser.createBackground(buttonScale, properties.getString("button_view_rr"),
						1 / buttonMaxState * buttonStateWidth, 0,
						buttonStateWidth, buttonStateHeight),

				// rollover state rendering
				parser.parseColor(properties.getString("button_font_color_r")),
				parser.parseRange(properties.getString("button_offset_r")),
				parser.createBackground(buttonScale, properties.getString("button_view_ll"),
						2 / buttonMaxState * buttonStateWidth, 0,
						buttonStateWidth, buttonStateHeight),
				parser.createBackground(buttonScale, properties.getString("button_view_lc"),
						2 / buttonMaxState * buttonStateWidth, 0,
						buttonStateWidth, buttonStateHeight),
				parser.createBackground(buttonScale, properties.getString("button_view_lr"),
						2 / buttonMaxState * buttonStateWidth, 0,
						buttonStateWidth, buttonStateHeight),
				parser.createBackground(buttonScale, properties.getString("button_view_rl"),
						2 / buttonMaxState * buttonStateWidth, 0,
						buttonStateWidth, buttonStateHeight),
				parser.createBackground(buttonScale, properties.getString("button_view_rc"),
						2 / buttonMaxState * buttonStateWidth, 0,
						buttonStateWidth, buttonStateHeight),
				parser.createBackground(buttonScale, properties.getString("button_view_rr"),
						2 / buttonMaxState * buttonStateWidth, 0,
						buttonStateWidth, buttonStateHeight),

				// rollover focused state rendering
				parser.parseColor(properties.getString("button_font_color_rf")),
				parser.parseRange(properties.getString("button_offset_rf")),
				parser.createBackground(buttonScale, properties.getString("button_view_ll"),
						3 / buttonMaxState * buttonStateWidth, 0,
						buttonStateWidth, buttonStateHeight),
				parser.createBackground(buttonScale, properties.getString("button_view_lc"),
						3 / buttonMaxState * buttonStateWidth, 0,
						buttonStateWidth, buttonStateHeight),
				parser.createBackground(buttonScale, properties.getString("button_view_lr"),
						3 / buttonMaxState * buttonStateWidth, 0,
						buttonStateWidth, buttonStateHeight),
				parser.createBackground(buttonScale, properties.getString("button_view_rl"),
						3 / buttonMaxState * buttonStateWidth, 0,
						buttonStateWidth, buttonStateHeight),
				parser.createBackground(buttonScale, properties.getString("button_view_rc"),
						3 / buttonMaxState * buttonStateWidth, 0,
						buttonStateWidth, buttonStateHeight),
				parser.createBackground(buttonScale, properties.getString("button_view_rr"),
						3 / buttonMaxState * buttonStateWidth, 0,
						buttonStateWidth, buttonStateHeight),
				
				// pressed state rendering
				parser.parseColor(properties.getString("button_font_color_p")),
				parser.parseRange(properties.getString("button_offset_p")),
				parser.createBackground(buttonScale, properties.getString("button_view_ll"),
						4 / buttonMaxState * buttonStateWidth, 0,
						buttonStateWidth, buttonStateHeight),
				parser.createBackground(buttonScale, properties.getString("button_view_lc"),
						4 / buttonMaxState * buttonStateWidth, 0,
						buttonStateWidth, buttonStateHeight),
				parser.createBackground(buttonScale, properties.getString("button_view_lr"),
						4 / buttonMaxState * buttonStateWidth, 0,
						buttonStateWidth, buttonStateHeight),
				parser.createBackground(buttonScale, properties.getString("button_view_rl"),
						4 / buttonMaxState * buttonStateWidth, 0,
						buttonStateWidth, buttonStateHeight),
				parser.createBackground(buttonScale, properties.getString("button_view_rc"),
						4 / buttonMaxState * buttonStateWidth, 0,
						buttonStateWidth, buttonStateHeight),
				parser.createBackground(buttonScale, properties.getString("button_view_rr"),
						4 / buttonMaxState * buttonStateWidth, 0,
						buttonStateWidth, buttonStateHeight),

				// pressed focused state rendering
				parser.parseColor(properties.getString("button_font_color_pf")),
				parser.parseRange(properties.getString("button_offset_pf")),
				parser.createBackground(buttonScale, properties.getString("button_view_ll"),
						5 / buttonMaxState * buttonStateWidth, 0,
						buttonStateWidth, buttonStateHeight),
				parser.createBackground(buttonScale, properties.getString("button_view_lc"),
						5 / buttonMaxState * buttonStateWidth, 0,
						buttonStateWidth, buttonStateHeight),
				parser.createBackground(buttonScale, properties.getString("button_view_lr"),
						5 / buttonMaxState * buttonStateWidth, 0,
						buttonStateWidth, buttonStateHeight),
				parser.createBackground(buttonScale, properties.getString("button_view_rl"),
						5 / buttonMaxState * buttonStateWidth, 0,
						buttonStateWidth, buttonStateHeight),
				parser.createBackground(buttonScale, properties.getString("button_view_rc"),
						5 / buttonMaxState * buttonStateWidth, 0,
						buttonStateWidth, buttonStateHeight),
				parser.createBackground(buttonScale, properties.getString("button_view_rr"),
						5 / buttonMaxState * buttonStateWidth, 0,
						buttonStateWidth, buttonStateHeight),

				// disabled state rendering
				parser.parseColor(properties.getString("button_font_color_d")),
				parser.parseRange(properties.getString("button_offset_d")),
				parser.createBackground(buttonScale, properties.getString("button_view_ll"),
						6 / buttonMaxState * buttonStateWidth, 0,
						buttonStateWidth, buttonStateHeight),
				parser.createBackground(buttonScale, properties.getString("button_view_lc"),
						6 / buttonMaxState * buttonStateWidth, 0,
						buttonStateWidth, buttonStateHeight),
				parser.createBackground(buttonScale, properties.getString("button_view_lr"),
						6 / buttonMaxState * buttonStateWidth, 0,
						buttonStateWidth, buttonStateHeight),
				parser.createBackground(buttonScale, properties.getString("button_view_rl"),
						6 / buttonMaxState * buttonStateWidth, 0,
						buttonStateWidth, buttonStateHeight),
				parser.createBackground(buttonScale, properties.getString("button_view_rc"),
						6 / buttonMaxState * buttonStateWidth, 0,
						buttonStateWidth, buttonStateHeight),
				parser.createBackground(buttonScale, properties.getString("button_view_rr"),
						6 / buttonMaxState * buttonStateWidth, 0,
						buttonStateWidth, buttonStateHeight));
	}
	
	/**
	 * Returns the static Pager.TYPE value, the same for every instance, rather than anything built
	 * from this layout's fields.
	 */
	@Override
	public final TextMetrics getRoot() {
		return Pager.TYPE;
	}

}
