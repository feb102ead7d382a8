/*
 * Collects the tab buttons' style: left pad, overlap, padding, minimum size, gapping, text
 * settings, a font color, offset and background for each button state, and a content background.
 * fromConfig builds it from properties and from one skin image cut into five equal pieces. getRoot
 * reports ListFrame's style key, the same pairing that Toast and ToastStyle use with Toast.KEY.
 */
package com.elvovex.lib.scrollbar;

import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.boot.audio.Sound2;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.properties.TypedProperties;
import com.elvovex.lib.skin.KeypadProvider;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.ui.media.Picture;

/** Holds the tab button styles. */
public class TabAreaStyle implements KeypadProvider {
	
	// style fields
	int padLeft;
	int overlap;
	Insets buttonPadding;
	Dimension buttonMinimum;
	Indent buttonGapping;
	Sound2 font;
	TextLayout textRenderer;
	TextPlacement buttonAlign;
	/**
	 * Each of the four button states (normal, rollover, pressed and disabled) has a font color, an
	 * offset and a background picture, read from properties with the suffixes _n, _r, _p and _d.
	 */
	int normalColor;
	Padding normalOffset;
	Picture normalView;
	int rolloverColor;
	Padding rolloverOffset;
	Picture rolloverView;
	int pressedColor;
	Padding pressedOffset;
	Picture pressedView;
	int disabledColor;
	Padding disabledOffset;
	Picture disabledView;
	/**
	 * Background taken from the fifth image piece, using the content_view spec rather than
	 * button_view.
	 */
	Picture contentView;
	
	// full cons
	public TabAreaStyle(int padLeft, int overlap, Insets buttonPadding, Dimension buttonMinimum, Indent buttonGapping, Sound2 font,
			TextLayout textRenderer, TextPlacement buttonAlign, int normalColor, Padding normalOffset, Picture normalView, int rolloverColor, Padding rolloverOffset, Picture rolloverView, 
			int pressedColor, Padding pressedOffset, Picture pressedView, int disabledColor, Padding disabledOffset, Picture disabledView, Picture contentView) {
		
		// Only stores each argument as given; nothing is checked or copied.
		this.padLeft = padLeft;
		this.overlap = overlap;
		this.buttonPadding = buttonPadding;
		this.buttonMinimum = buttonMinimum;
		this.buttonGapping = buttonGapping;
		this.font = font;
		this.textRenderer = textRenderer;
		this.buttonAlign = buttonAlign;
		this.normalColor = normalColor;
		this.normalOffset = normalOffset;
		this.normalView = normalView;
		this.rolloverColor = rolloverColor;
		this.rolloverOffset = rolloverOffset;
		this.rolloverView = rolloverView;
		this.pressedColor = pressedColor;
		this.pressedOffset = pressedOffset;
		this.pressedView = pressedView;
		this.disabledColor = disabledColor;
		this.disabledOffset = disabledOffset;
		this.disabledView = disabledView;
		this.contentView = contentView;
	}

	// static conv.
	
	public static TabAreaStyle fromConfig(ViewSpecParser parser, TypedProperties properties, Scalable image) {
		// Integer division: a 500 px wide image gives 100 px pieces, and a 503 px image also gives
		// 100, leaving the rightmost 3 columns unused. Every piece spans the full image height.
		int pieceWidth = image.getWidth() / 5;
		int pieceHeight = image.getHeight();
		
		// Arguments follow constructor order, so the four per-state groups take image pieces 0 to
		// 3 in normal, rollover, pressed, disabled order; the pressed background, for example,
		// starts at x = 2 * pieceWidth.
		TabAreaStyle skin = new TabAreaStyle(
			properties.getInt("tabarea_pad_l"),
			properties.getInt("tabarea_overlap"), 
			parser.parseBounds(properties.getString("button_padding")),
			parser.parseSize(properties.getString("button_minimum")), 
			parser.parseSpacing(properties.getString("button_gapping")),
			parser.getTextAlignment(), 
			parser.createFont(properties.getString("button_font"), properties.getString("button_font_style")),
			parser.parseAlignment(properties.getString("button_align")),
			parser.parseColor(properties.getString("button_font_color_n")),
			parser.parseRange(properties.getString("button_offset_n")), 
			parser.createBackground(image, properties.getString("button_view"), pieceWidth * 0, 0, pieceWidth, pieceHeight),
			parser.parseColor(properties.getString("button_font_color_r")),
			parser.parseRange(properties.getString("button_offset_r")), 
			parser.createBackground(image, properties.getString("button_view"), pieceWidth * 1, 0, pieceWidth, pieceHeight),
			parser.parseColor(properties.getString("button_font_color_p")),
			parser.parseRange(properties.getString("button_offset_p")), 
			parser.createBackground(image, properties.getString("button_view"), pieceWidth * 2, 0, pieceWidth, pieceHeight),
			parser.parseColor(properties.getString("button_font_color_d")),
			parser.parseRange(properties.getString("button_offset_d")), 
			parser.createBackground(image, properties.getString("button_view"), pieceWidth * 3, 0, pieceWidth, pieceHeight),
			parser.createBackground(image, properties.getString("content_view"), pieceWidth * 4, 0, pieceWidth, pieceHeight));
		
		return skin;
	}

	// context mapping
	
	@Override
	public final TextMetrics getRoot() {
		// Reports ListFrame.styleKey as this style's key, the way ToastStyle reports Toast.KEY.
		return ListFrame.styleKey;
	}
	
}
