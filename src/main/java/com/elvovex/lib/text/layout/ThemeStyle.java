/*
 * Holds a document theme's settings: overall padding and minimum size, two frames, and a padding,
 * font and int tint for each of heading, paragraph, block quote, note, picture and list item. It
 * also holds a list padding and three link tints. create reads each value from TypedProperties by
 * key and converts it through the ViewSpecParser. getRoot always returns DocumentLayout's shared
 * TEXT_METRICS.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.boot.input.Tickable;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.properties.TypedProperties;
import com.elvovex.lib.skin.KeypadProvider;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;

/**
 * Settings for the theme.
 * 
 */
public class ThemeStyle implements KeypadProvider {
	
	Insets padding;
	Dimension minimum;
	
	/**
	 * create fills these from the parser's header and menu styles rather than from properties.
	 */
	Tickable borderFrame;
	Tickable backgroundFrame;

	Insets headPadding;
	TextLayout headFont;
	/**
	 * Each tint is the int produced by parser.parseColor.
	 */
	int headTint;

	Insets paraPadding;
	TextLayout paraFont;
	int paraTint;

	Insets blocPadding;
	TextLayout blocFont;
	int blocTint;

	Insets notePadding;
	TextLayout noteFont;
	int noteTint;

	Insets pictPadding;
	TextLayout pictFont;
	int pictTint;

	Insets listPadding;
	Insets itemPadding;
	TextLayout itemFont;
	int itemTint;

	/**
	 * Link colors for the normal, rollover and selected states; links get no padding or font of
	 * their own.
	 */
	int linkTint;
	int linkTintRollover;
	int linkTintSelected;
	
	public ThemeStyle(Insets padding, Dimension minimum, 
			Tickable borderFrame, Tickable backgroundFrame,
			Insets headPadding, TextLayout headFont, int headTint,
			Insets paraPadding, TextLayout paraFont, int paraTint,
			Insets blocPadding, TextLayout blocFont, int blocTint,
			Insets notePadding, TextLayout noteFont, int noteTint,
			Insets pictPadding, TextLayout pictFont, int pictTint,
			Insets listPadding, Insets itemPadding, TextLayout itemFont, int itemTint,
			int linkTint, int linkTintRollover, int linkTintSelected) {
				
		this.padding = padding;
		this.minimum = minimum;
		
		this.borderFrame = borderFrame;
		this.backgroundFrame = backgroundFrame;
		
		// heading
		this.headPadding = headPadding;
		this.headFont = headFont;
		this.headTint = headTint;

		// paragraph
		this.paraPadding = paraPadding;
		this.paraFont = paraFont;
		this.paraTint = paraTint;

		// block quotes
		this.blocPadding = blocPadding;
		this.blocFont = blocFont;
		this.blocTint = blocTint;

		// notes
		this.notePadding = notePadding;
		this.noteFont = noteFont;
		this.noteTint = noteTint;

		// picture
		this.pictPadding = pictPadding;
		this.pictFont = pictFont;
		this.pictTint = pictTint;

		// list
		this.listPadding = listPadding;

		// item
		this.itemPadding = itemPadding;
		this.itemFont = itemFont;
		this.itemTint = itemTint;
		
		this.linkTint = linkTint;
		this.linkTintRollover = linkTintRollover;
		this.linkTintSelected = linkTintSelected;
		
	}
	
	/**
	 * Creates the theme style from specification.
	 */
	public static ThemeStyle create(ViewSpecParser parser, TypedProperties properties) {
		
		// Arguments follow the constructor's order exactly, so a reordered parameter list must be
		// matched here. Each font joins a name key with its matching _font_style key, and each
		// padding key goes through parseBounds.
		return new ThemeStyle(
				parser.parseBounds(properties.getString("padding")),
				parser.parseSize(properties.getString("minimum")),
				parser.getHeaderStyle(),
				parser.getMenuStyle(),
				parser.parseBounds(properties.getString("head_padding")),
				parser.createFont(properties.getString("head_font"), properties.getString("head_font_style")),
				parser.parseColor(properties.getString("head_tint")),
				parser.parseBounds(properties.getString("para_padding")),
				parser.createFont(properties.getString("para_font"), properties.getString("para_font_style")),
				parser.parseColor(properties.getString("para_tint")),
				parser.parseBounds(properties.getString("bloc_padding")),
				parser.createFont(properties.getString("bloc_font"), properties.getString("bloc_font_style")),
				parser.parseColor(properties.getString("bloc_tint")),
				parser.parseBounds(properties.getString("note_padding")),
				parser.createFont(properties.getString("note_font"), properties.getString("note_font_style")),
				parser.parseColor(properties.getString("note_tint")),
				parser.parseBounds(properties.getString("pict_padding")),
				parser.createFont(properties.getString("pict_font"), properties.getString("pict_font_style")),
				parser.parseColor(properties.getString("pict_tint")),
				parser.parseBounds(properties.getString("list_padding")),
				parser.parseBounds(properties.getString("item_padding")),
				parser.createFont(properties.getString("item_font"), properties.getString("item_font_style")),
				parser.parseColor(properties.getString("item_tint")),
				parser.parseColor(properties.getString("link_tint")),
				parser.parseColor(properties.getString("link_tint_rollover")),
				parser.parseColor(properties.getString("link_tint_selected")));
		
	}
	
	/**
	 * Returns the metrics root.
	 */
	@Override
	public final TextMetrics getRoot() {
		// The metrics do not depend on this theme's settings, and the method is final so no
		// subclass can change the root.
		return DocumentLayout.TEXT_METRICS;
	}
	
}
