/*
 * Holds the settings that a PanelView copies in its constructor: a transition factory, the panel
 * frame picture with its padding and size limits, the text font, colour and justification, and a
 * background picture. fromAttributes reads these from attributes through the ViewSpecParser.
 * getRoot returns PanelView.DEFAULT, the key that PanelView passes to parser.get before casting
 * the result to this class.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.properties.TypedProperties;
import com.elvovex.lib.animation.ease.AnimationFactory;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.skin.KeypadProvider;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.SizeLimit;

public class PanelSettings implements KeypadProvider {

	/**
	 * Read only by PanelView.getBounds, which asks it for a new Animation on each call.
	 */
	AnimationFactory skin;
	Picture panel;
	Insets padding;
	Dimension minimum;
	SizeLimit maximum;
	TextLayout font;
	int fontColor;
	Alignment justifyX;
	Alignment justifyY;
	/**
	 * Filled from parser.getDefaultBackground, not from any attribute.
	 */
	Picture background;
	
	/**
	 * Stores every argument as given, with no checks.
	 */
	public PanelSettings(AnimationFactory skin, Picture panel, Insets padding, Dimension minimum, SizeLimit maximum, TextLayout font, int fontColor, Alignment justifyX, Alignment justifyY, Picture background) {
		this.skin = skin;
		this.panel = panel;
		this.padding = padding;
		this.minimum = minimum;
		this.maximum = maximum;
		this.font = font;
		this.fontColor = fontColor;
		this.justifyX = justifyX;
		this.justifyY = justifyY;
		this.background = background;
	}

	@Override
	public final TextMetrics getRoot() {
		// PanelView(ViewSpecParser) relies on this pairing, since it casts whatever parser.get
		// returns for this key to PanelSettings.
		return PanelView.DEFAULT;
	}

	/**
	 * The maximum is parsed by parsePoint into a SizeLimit, while the minimum is parsed by
	 * parseSize. The panel picture uses the two-argument createBackground, with no region, unlike
	 * the column regions in AdviceSettings.
	 */
	public static PanelSettings fromAttributes(ViewSpecParser parser, TypedProperties attributes, Scalable scalable) {
		return new PanelSettings(
			parser.parseTransition(attributes.getString("transition")),
			parser.createBackground(scalable, attributes.getString("panel")), 
			parser.parseBounds(attributes.getString("panel_padding")),
			parser.parseSize(attributes.getString("panel_minimum")),
			parser.parsePoint(attributes.getString("panel_maximum")),
			parser.createFont(attributes.getString("font"), attributes.getString("font_style")), 
			parser.parseColor(attributes.getString("font_color")),
			parser.parseJustify(attributes.getString("font_justify_x")),
			parser.parseJustify(attributes.getString("font_justify_y")),
			parser.getDefaultBackground()
		);
	}
	
}
