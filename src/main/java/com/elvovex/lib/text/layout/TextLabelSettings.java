/*
 * Holds the style that a TextLabel copies in its constructor: padding, the gap between the
 * indication and the text, font, colour, justification, and the indication and background
 * pictures. fromAttributes reads each value from the attribute with the same name through the
 * ViewSpecParser. getRoot returns TextLabel.DEFAULT, the key under which TextLabel(ViewSpecParser)
 * fetches these settings and casts them back to this class.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.properties.TypedProperties;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.skin.KeypadProvider;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;

public class TextLabelSettings implements KeypadProvider {

	/**
	 * Package-private so that the TextLabel constructor can read the fields directly.
	 */
	Insets padding; 
	Indent gapping;
	TextLayout font;
	int fontColor;
	Alignment justifyX;
	Alignment justifyY;
	Picture indication;
	Picture background;
	
	/**
	 * Stores every argument as given, with no checks.
	 */
	public TextLabelSettings(Insets padding, Indent gapping, TextLayout font, int fontColor, Alignment justifyX, Alignment justifyY, Picture indication, Picture background) {
		this.padding = padding;
		this.gapping = gapping;
		this.font = font;
		this.fontColor = fontColor;
		this.justifyX = justifyX;
		this.justifyY = justifyY;
		this.indication = indication;
		this.background = background;
	}
	
	@Override
	public TextMetrics getRoot() {
		// Not final here, unlike the other settings classes, so a subclass could return a
		// different key.
		return TextLabel.DEFAULT;
	}
	
	public static TextLabelSettings fromAttributes(ViewSpecParser parser, TypedProperties attributes, Scalable scalable) {
		// The gap is parsed by parseSpacing into an Indent. Both the indication and the background
		// are built with the two-argument createBackground from their own attributes.
		return new TextLabelSettings(
			parser.parseBounds(attributes.getString("padding")),
			parser.parseSpacing(attributes.getString("gapping")),
			parser.createFont(attributes.getString("font"), attributes.getString("font_style")), 
			parser.parseColor(attributes.getString("font_color")),
			parser.parseJustify(attributes.getString("font_justify_x")),
			parser.parseJustify(attributes.getString("font_justify_y")),
			parser.createBackground(scalable, attributes.getString("indication")),
			parser.createBackground(scalable, attributes.getString("background"))
		);
	}
	
}
