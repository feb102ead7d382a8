/*
 * Holds a skin's look for a menu item in seven states: normal, rollover and pressed, each with and
 * without focus, plus disabled. Each state has a text color, an offset and a background picture,
 * and the layout also keeps padding, a minimum size, a gap, two fonts and a text placement. The
 * static load reads these from string properties through ViewSpecParser and cuts one picture sheet
 * into seven equal slices, one per state in that order. The shorter constructor forwards to the
 * full one, so both end in the same assignments.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.boot.audio.Sound2;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.skin.KeypadProvider;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.properties.TypedProperties;

/**
 * Fields are package-private, and this class assigns them only in its constructor.
 */
public class MenuItemLayout implements KeypadProvider {

	/**
	 * Box, size and spacing that load parses from the padding, minimum and gapping keys.
	 */
	Insets padding;
	Dimension minimum;
	Indent gapping;

	/**
	 * In load this receives the value of util.getTextAlignment().
	 */
	Sound2 resources;
	/**
	 * Both fonts use the same font key and differ only in style: font_style for this one,
	 * font_style_f for the focused one.
	 */
	TextLayout fontStyle;
	TextLayout fontStyleFocused;
	TextPlacement align;
	
	/**
	 * Each state group below keeps a color read from a font_color_ key, an offset read from an
	 * offset_ key and one picture slice; the key suffixes n, nf, r, rf, p, pf and d pick the
	 * state.
	 */
	int normalColor;
	Padding normalOffset;
	Picture normalView;

	int normalFocusedColor;
	Padding normalFocusedOffset;
	Picture normalFocusedView;

	int rolloverColor;
	Padding rolloverOffset;
	Picture rolloverView;

	int rolloverFocusedColor;
	Padding rolloverFocusedOffset;
	Picture rolloverFocusedView;

	int pressedColor;
	Padding pressedOffset;
	Picture pressedView;

	int pressedFocusedColor;
	Padding pressedFocusedOffset;
	Picture pressedFocusedView;

	int disabledColor;
	Padding disabledOffset;
	Picture disabledView;

	/** Without a disabled state: a disabled item looks like a normal one. */
	public MenuItemLayout(Insets padding, Dimension minimum, Indent gapping, Sound2 resources, TextLayout fontStyle, TextLayout fontStyleFocused, TextPlacement align, int normalColor, Padding normalOffset, Picture normalView, int normalFocusedColor, Padding normalFocusedOffset, Picture normalFocusedView, int rolloverColor, Padding rolloverOffset, Picture rolloverView, int rolloverFocusedColor, Padding rolloverFocusedOffset, Picture rolloverFocusedView, int pressedColor, Padding pressedOffset, Picture pressedView, int pressedFocusedColor, Padding pressedFocusedOffset, Picture pressedFocusedView) {
		// Passes normalColor, normalOffset and normalView a second time as the last three
		// arguments, where they become disabledColor, disabledOffset and disabledView.
		this(padding, minimum, gapping, resources, fontStyle, fontStyleFocused, align, normalColor, normalOffset, normalView, normalFocusedColor, normalFocusedOffset, normalFocusedView, rolloverColor, rolloverOffset, rolloverView, rolloverFocusedColor, rolloverFocusedOffset, rolloverFocusedView, pressedColor, pressedOffset, pressedView, pressedFocusedColor, pressedFocusedOffset, pressedFocusedView, normalColor, normalOffset, normalView);
	}

	/**
	 * Stores every argument as given, with no null checks, so the caller's Insets, Padding and
	 * Picture objects are shared by reference with this layout.
	 */
	public MenuItemLayout(Insets padding, Dimension minimum, Indent gapping, Sound2 resources, TextLayout fontStyle, TextLayout fontStyleFocused, TextPlacement align, int normalColor, Padding normalOffset, Picture normalView, int normalFocusedColor, Padding normalFocusedOffset, Picture normalFocusedView, int rolloverColor, Padding rolloverOffset, Picture rolloverView, int rolloverFocusedColor, Padding rolloverFocusedOffset, Picture rolloverFocusedView, int pressedColor, Padding pressedOffset, Picture pressedView, int pressedFocusedColor, Padding pressedFocusedOffset, Picture pressedFocusedView, int disabledColor, Padding disabledOffset, Picture disabledView) {
		this.padding = padding;
		this.minimum = minimum;
		this.gapping = gapping;
		
		this.resources = resources;
		this.fontStyle = fontStyle;
		this.fontStyleFocused = fontStyleFocused;
		this.align = align;
		
		this.normalColor = normalColor;
		this.normalOffset = normalOffset;
		this.normalView = normalView;
		
		this.normalFocusedColor = normalFocusedColor;
		this.normalFocusedOffset = normalFocusedOffset;
		this.normalFocusedView = normalFocusedView;
		
		this.rolloverColor = rolloverColor;
		this.rolloverOffset = rolloverOffset;
		this.rolloverView = rolloverView;
		
		this.rolloverFocusedColor = rolloverFocusedColor;
		this.rolloverFocusedOffset = rolloverFocusedOffset;
		this.rolloverFocusedView = rolloverFocusedView;
		
		this.pressedColor = pressedColor;
		this.pressedOffset = pressedOffset;
		this.pressedView = pressedView;
		
		this.pressedFocusedColor = pressedFocusedColor;
		this.pressedFocusedOffset = pressedFocusedOffset;
		this.pressedFocusedView = pressedFocusedView;
		
		this.disabledColor = disabledColor;
		this.disabledOffset = disabledOffset;
		this.disabledView = disabledView;
	}

	/**
	 * Slices the view sheet into seven columns of width view.getWidth() / 7 with integer division,
	 * each the full sheet height, with slice i starting at x = width * i. For a 700 px sheet each
	 * slice is 100 px wide and the disabled slice starts at x 600; for a 703 px sheet the
	 * rightmost 3 px are never used. All seven createBackground calls read the same view key, so
	 * the states must sit side by side in one sheet in the order n, nf, r, rf, p, pf, d.
	 */
	public static MenuItemLayout load(ViewSpecParser util, TypedProperties s, Scalable view) {
		int width = view.getWidth() / 7;
		int height = view.getHeight();

		// load the layout
		return new MenuItemLayout(
				util.parseBounds(s.getString("padding")), 
				util.parseSize(s.getString("minimum")), 
				util.parseSpacing(s.getString("gapping")), 

				util.getTextAlignment(), 
				util.createFont(s.getString("font"), s.getString("font_style")), 
				util.createFont(s.getString("font"), s.getString("font_style_f")), 
				util.parseAlignment(s.getString("align")), 

				util.parseColor(s.getString("font_color_n")), 
				util.parseRange(s.getString("offset_n")), 
				util.createBackground(view, s.getString("view"), width * 0, 0, width, height), 

				util.parseColor(s.getString("font_color_nf")), 
				util.parseRange(s.getString("offset_nf")), 
				util.createBackground(view, s.getString("view"), width * 1, 0, width, height), 

				util.parseColor(s.getString("font_color_r")), 
				util.parseRange(s.getString("offset_r")), 
				util.createBackground(view, s.getString("view"), width * 2, 0, width, height), 

				util.parseColor(s.getString("font_color_rf")), 
				util.parseRange(s.getString("offset_rf")), 
				util.createBackground(view, s.getString("view"), width * 3, 0, width, height),

				util.parseColor(s.getString("font_color_p")), 
				util.parseRange(s.getString("offset_p")), 
				util.createBackground(view, s.getString("view"), width * 4, 0, width, height),

				util.parseColor(s.getString("font_color_pf")), 
				util.parseRange(s.getString("offset_pf")), 
				util.createBackground(view, s.getString("view"), width * 5, 0, width, height), 

				util.parseColor(s.getString("font_color_d")), 
				util.parseRange(s.getString("offset_d")), 
				util.createBackground(view, s.getString("view"), width * 6, 0, width, height));
	}
	
	/**
	 * Returns the shared DEFAULT_PADDING constant of TextRenderer, not a value built from this
	 * layout's fields.
	 */
	@Override
	public final TextMetrics getRoot() {
		return TextRenderer.DEFAULT_PADDING;
	}

}
