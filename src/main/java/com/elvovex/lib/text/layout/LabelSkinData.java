/*
 * Holds the five style values that LabelSkin copies in its constructor, and builds them from named
 * properties through the parser. getRoot pairs this data with LabelSkin.KEY.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.properties.TypedProperties;
import com.elvovex.lib.skin.KeypadProvider;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;

public class LabelSkinData implements KeypadProvider {

	// style
	Insets padding;
	TextLayout font;
	int color;
	Alignment justifyX;
	Alignment justifyY;

	public LabelSkinData(Insets padding, TextLayout font, int color, Alignment justifyX, Alignment justifyY) {
		this.padding = padding;
		this.font = font;
		this.color = color;
		this.justifyX = justifyX;
		this.justifyY = justifyY;
	}
	
	/**
	 * "padding" goes to parseBounds, "font" with "font_style" to createFont, "font_color" to
	 * parseColor, and "font_justify_x" and "font_justify_y" each to parseJustify.
	 */
	public static LabelSkinData load(ViewSpecParser parser, TypedProperties properties) {
		return new LabelSkinData(
			parser.parseBounds(properties.getString("padding")),
			parser.createFont(properties.getString("font"), properties.getString("font_style")),
			parser.parseColor(properties.getString("font_color")),
			parser.parseJustify(properties.getString("font_justify_x")),
			parser.parseJustify(properties.getString("font_justify_y"))
		);
	}
	
	@Override
    public TextMetrics getRoot() {
	    // LabelSkin's parser constructor fetches its data with this same key.
	    return LabelSkin.KEY;
    }
	
}
