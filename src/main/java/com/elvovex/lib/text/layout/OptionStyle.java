/*
 * Holds the whole look of a group of options: container orientation, padding, size bounds and
 * background, shared per-option padding, minimum size, gap, Sound2, TextLayout and TextPlacement
 * values, and fourteen colour, offset and picture triples. fromStyle fills it from a property
 * spec, cutting every picture from one strip image into fourteen equal frames and reading each
 * colour and offset from keys whose suffix matches that frame. Values are stored as given, and
 * getRoot ties every style to TextLabelView's shared factory.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.properties.TypedProperties;
import com.elvovex.lib.skin.KeypadProvider;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.SizeLimit;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.boot.audio.Sound2;
import com.elvovex.lib.boot.graphics.Scalable;

/**
 * Fields are package-private with no getters, so only code in this package reads them.
 */
public class OptionStyle implements KeypadProvider {
	
	/**
	 * Settings for the container as a whole: orientation, padding, size bounds and background
	 * picture.
	 */
	Orientation canvas;
	Insets padding;
	Dimension minimum; 
	SizeLimit maximum;
	Picture background;
	/**
	 * Settings shared by every option regardless of its look.
	 */
	Insets optionPadding;
	Dimension optionMinimum;
	Indent optionGapping;
	Sound2 optionFont;
	TextLayout optionTextStyle;
	TextPlacement optionAlign;
	
	/**
	 * From here on each group of three is the text colour, text offset and background frame for
	 * one look, in the frame order fromStyle cuts from the strip: this group is frame 0.
	 */
	int normalColor;
	Padding normalOffset;
	Picture normalView;
	
	int normalFocusColor;
	Padding normalFocusOffset;
	Picture normalFocusView;
	
	/**
	 * Frames 2 and 3, read from the r and rf keys.
	 */
	int radioColor;
	Padding radioOffset;
	Picture radioView;
	
	int radioFocusColor;
	Padding radioFocusOffset;
	Picture radioFocusView;
	
	int pressedColor;
	Padding pressedOffset;
	Picture pressedView;
	
	int pressedFocusColor;
	Padding pressedFocusOffset;
	Picture pressedFocusView;
	
	/**
	 * Frames 6 to 11: the six looks above again, in the same order, under toggled_ keys.
	 */
	int toggledColor;
	Padding toggledOffset;
	Picture toggledView;
	
	int toggledFocusColor;
	Padding toggledFocusOffset;
	Picture toggledFocusView; 
	
	int toggledRadioColor;
	Padding toggledRadioOffset;
	Picture toggledRadioView;
	
	int toggledRadioFocusColor;
	Padding toggledRadioFocusOffset;
	Picture toggledRadioFocusView;

	int toggledPressedColor;
	Padding toggledPressedOffset;
	Picture toggledPressedView;
	
	int toggledPressedFocusColor;
	Padding toggledPressedFocusOffset;
	Picture toggledPressedFocusView;
	
	/**
	 * Disabled looks have no focus or pressed variant, only an untoggled frame 12 and a toggled
	 * frame 13.
	 */
	int disabledColor;
	Padding disabledOffset;
	Picture disabledView;

	int toggledDisabledColor;
	Padding toggledDisabledOffset;
	Picture toggledDisabledView;
	
	/**
	 * Creates a new standard option style.
	 */
	public OptionStyle(
			Orientation canvas,
			Insets padding,
			Dimension minimum, 
			SizeLimit maximum,
			Picture background,
			Insets optionPadding,
			Dimension optionMinimum, 
			Indent optionGapping,
			Sound2 optionFont,
			TextLayout optionTextStyle,
			TextPlacement optionAlign,
			int normalColor,
			Padding normalOffset,
			Picture normalView,
			
			int normalFocusColor,
			Padding normalFocusOffset,
			Picture normalFocusView,
			
			int radioColor,
			Padding radioOffset,
			Picture radioView,
			
			int radioFocusColor,
			Padding radioFocusOffset,
			Picture radioFocusView,
			
			int pressedColor,
			Padding pressedOffset,
			Picture pressedView,
			
			int pressedFocusColor,
			Padding pressedFocusOffset,
			Picture pressedFocusView,
			
			int toggledColor,
			Padding toggledOffset,
			Picture toggledView,
			
			int toggledFocusColor,
			Padding toggledFocusOffset,
			Picture toggledFocusView, 
			
			int toggledRadioColor,
			Padding toggledRadioOffset,
			Picture toggledRadioView,
			
			int toggledRadioFocusColor,
			Padding toggledRadioFocusOffset,
			Picture toggledRadioFocusView,

			int toggledPressedColor,
			Padding toggledPressedOffset,
			Picture toggledPressedView,
			
			int toggledPressedFocusColor,
			Padding toggledPressedFocusOffset,
			Picture toggledPressedFocusView,
			
			int disabledColor,
			Padding disabledOffset,
			Picture disabledView,

			int toggledDisabledColor,
			Padding toggledDisabledOffset,
			Picture toggledDisabledView) {
		// Every argument is stored as given, with no null or range checks; objects are kept by
		// reference, not copied.
		this.canvas = canvas;
		this.padding = padding;
		this.minimum = minimum; 
		this.maximum = maximum;
		this.background = background;
		this.optionPadding = optionPadding;
		this.optionMinimum = optionMinimum;
		this.optionGapping = optionGapping;
		
		this.optionFont = optionFont;
		this.optionTextStyle = optionTextStyle;
		this.optionAlign = optionAlign;
		this.normalColor = normalColor;
		
		this.normalOffset = normalOffset;
		this.normalView = normalView;
		
		this.normalFocusColor = normalFocusColor;
		this.normalFocusOffset = normalFocusOffset;
		this.normalFocusView = normalFocusView;
		
		this.radioColor = radioColor;
		this.radioOffset = radioOffset;
		this.radioView = radioView;
		
		this.radioFocusColor = radioFocusColor;
		this.radioFocusOffset = radioFocusOffset;
		this.radioFocusView = radioFocusView;
		
		this.pressedColor = pressedColor;
		this.pressedOffset = pressedOffset;
		this.pressedView = pressedView;
		
		this.pressedFocusColor = pressedFocusColor;
		this.pressedFocusOffset = pressedFocusOffset;
		this.pressedFocusView = pressedFocusView; 
		
		this.toggledColor = toggledColor;
		this.toggledOffset = toggledOffset;
		this.toggledView = toggledView;
		
		this.toggledFocusColor = toggledFocusColor;
		this.toggledFocusOffset = toggledFocusOffset;
		this.toggledFocusView = toggledFocusView;
		
		this.toggledRadioColor = toggledRadioColor;
		this.toggledRadioOffset = toggledRadioOffset;
		this.toggledRadioView = toggledRadioView; 
		
		this.toggledRadioFocusColor = toggledRadioFocusColor;
		this.toggledRadioFocusOffset = toggledRadioFocusOffset;
		this.toggledRadioFocusView = toggledRadioFocusView;
		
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
	 * Each spec key is read as a string and handed to the matching parser method. The values reach
	 * the constructor by position only, so inserting or reordering one lookup shifts every later
	 * value into another field; as written, the ninth value, from getTextAlignment(), fills
	 * optionFont.
	 */
	public static OptionStyle fromStyle(ViewSpecParser parser, TypedProperties spec, Scalable background, Scalable image) {
		// the option image holds 14 views side by side
		int width = image.getWidth() / 14;
		// Every frame spans the strip's full height.
		int height = image.getHeight();

		// Colour and offset keys share a suffix with their frame: n, nf, r, rf, p and pf for
		// frames 0 to 5, the same after toggled_ for frames 6 to 11, then d and toggled_d for
		// frames 12 and 13. All fourteen frames use the same option_view string; only the x offset
		// differs.
		return new OptionStyle(
			parser.parseOrientation(spec.getString("orientation")),
			parser.parseBounds(spec.getString("padding")),
			parser.parseSize(spec.getString("minimum")),
			parser.parsePoint(spec.getString("maximum")),
			parser.createBackground(background, spec.getString("background")),
			parser.parseBounds(spec.getString("option_padding")),
			parser.parseSize(spec.getString("option_minimum")),
			parser.parseSpacing(spec.getString("option_gapping")),
			parser.getTextAlignment(),
			parser.createFont(spec.getString("option_font"), spec.getString("option_font_style")),
			parser.parseAlignment(spec.getString("option_align")),
			parser.parseColor(spec.getString("option_font_color_n")),
			parser.parseRange(spec.getString("option_offset_n")),
			parser.createBackground(image, spec.getString("option_view"), width * 0, 0, width, height),
			parser.parseColor(spec.getString("option_font_color_nf")),
			parser.parseRange(spec.getString("option_offset_nf")),
			parser.createBackground(image, spec.getString("option_view"), width * 1, 0, width, height),
			parser.parseColor(spec.getString("option_font_color_r")),
			parser.parseRange(spec.getString("option_offset_r")),
			parser.createBackground(image, spec.getString("option_view"), width * 2, 0, width, height),
			parser.parseColor(spec.getString("option_font_color_rf")),
			parser.parseRange(spec.getString("option_offset_rf")),
			parser.createBackground(image, spec.getString("option_view"), width * 3, 0, width, height),
			parser.parseColor(spec.getString("option_font_color_p")),
			parser.parseRange(spec.getString("option_offset_p")),
			parser.createBackground(image, spec.getString("option_view"), width * 4, 0, width, height),
			parser.parseColor(spec.getString("option_font_color_pf")),
			parser.parseRange(spec.getString("option_offset_pf")),
			parser.createBackground(image, spec.getString("option_view"), width * 5, 0, width, height),
			parser.parseColor(spec.getString("option_font_color_toggled_n")),
			parser.parseRange(spec.getString("option_offset_toggled_n")),
			parser.createBackground(image, spec.getString("option_view"), width * 6, 0, width, height),
			parser.parseColor(spec.getString("option_font_color_toggled_nf")),
			parser.parseRange(spec.getString("option_offset_toggled_nf")),
			parser.createBackground(image, spec.getString("option_view"), width * 7, 0, width, height),
			parser.parseColor(spec.getString("option_font_color_toggled_r")),
			parser.parseRange(spec.getString("option_offset_toggled_r")),
			parser.createBackground(image, spec.getString("option_view"), width * 8, 0, width, height),
			parser.parseColor(spec.getString("option_font_color_toggled_rf")),
			parser.parseRange(spec.getString("option_offset_toggled_rf")),
			parser.createBackground(image, spec.getString("option_view"), width * 9, 0, width, height),
			parser.parseColor(spec.getString("option_font_color_toggled_p")),
			parser.parseRange(spec.getString("option_offset_toggled_p")),
			parser.createBackground(image, spec.getString("option_view"), width * 10, 0, width, height),
			parser.parseColor(spec.getString("option_font_color_toggled_pf")),
			parser.parseRange(spec.getString("option_offset_toggled_pf")),
			parser.createBackground(image, spec.getString("option_view"), width * 11, 0, width, height),
			parser.parseColor(spec.getString("option_font_color_d")),
			parser.parseRange(spec.getString("option_offset_d")),
			parser.createBackground(image, spec.getString("option_view"), width * 12, 0, width, height),
			parser.parseColor(spec.getString("option_font_color_toggled_d")),
			parser.parseRange(spec.getString("option_offset_toggled_d")),
			parser.createBackground(image, spec.getString("option_view"), width * 13, 0, width, height)
		);
	}
	
	/**
	 * Every instance returns the same static TextLabelView.factory, and being final, subclasses
	 * cannot change that.
	 */
	@Override
	public final TextMetrics getRoot() {
		return TextLabelView.factory;
	}

}
