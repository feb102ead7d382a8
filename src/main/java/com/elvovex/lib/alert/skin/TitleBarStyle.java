/*
 * Bundles every resource a TitleBarSkin needs and builds it from typed properties through a
 * ViewSpecParser. load reads the placement, font, color and image keys, cuts the button sheet into
 * four equal strips and the icon sheet into five, and passes everything to the constructor.
 * getRoot returns TitleBarSkin.KEY, which TitleBarSkin's parser constructor looks up and casts
 * back to this type.
 */
package com.elvovex.lib.alert.skin;

import com.elvovex.lib.animation.ease.AnimationFactory;
import com.elvovex.lib.boot.audio.Sound2;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.panel.layout.Anchor;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.SizeLimit;
import com.elvovex.lib.properties.TypedProperties;
import com.elvovex.lib.skin.KeypadProvider;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.ui.media.Picture;

public class TitleBarStyle implements KeypadProvider {

	AnimationFactory transition;
	Picture panel;
	Insets panelPadding;
	Dimension panelMinimum;
	SizeLimit panelMaximum;
	
	Picture background;
	/**
	 * Set from parser.getTextAlignment() in load, and played by PanelPainter.refresh through
	 * TitleBarSkin.
	 */
	Sound2 font;
	
	Anchor buttonPlacing;
	/**
	 * These four pictures become TitleBarSkin.buttons 0 to 3; index 3 is drawn whenever the button
	 * is disabled.
	 */
	Picture buttonFirst;
	Picture buttonSecond;
	Picture buttonThird;
	Picture buttonFourth;
	
	Anchor titlePlacing;
	Anchor titlePlacingWithIcon;
	TextLayout titleText;
	int titleColor;
	
	Anchor iconPlacing;
	/**
	 * These five pictures fill TitleBarSkin.icons, which is indexed by MessageType ordinal.
	 */
	Picture iconFirst;
	Picture iconSecond;
	Picture iconThird;
	Picture iconFourth;
	Picture iconFifth;

	public TitleBarStyle(AnimationFactory transition, Picture panel, Insets panelPadding, Dimension panelMinimum,
			SizeLimit panelMaximum, Picture background, Sound2 font, Anchor buttonPlacing, Picture buttonFirst,
			Picture buttonSecond, Picture buttonThird, Picture buttonFourth, Anchor titlePlacing,
			Anchor titlePlacingWithIcon, TextLayout titleText, int titleColor, Anchor iconPlacing,
			Picture iconFirst, Picture iconSecond, Picture iconThird, Picture iconFourth, Picture iconFifth) {
		this.transition = transition;
		this.panel = panel;
		this.panelPadding = panelPadding;
		this.panelMinimum = panelMinimum;
		this.panelMaximum = panelMaximum;
		this.background = background;
		this.font = font;
		this.buttonPlacing = buttonPlacing;
		this.buttonFirst = buttonFirst;
		this.buttonSecond = buttonSecond;
		this.buttonThird = buttonThird;
		this.buttonFourth = buttonFourth;
		this.titlePlacing = titlePlacing;
		this.titlePlacingWithIcon = titlePlacingWithIcon;
		this.titleText = titleText;
		this.titleColor = titleColor;
		this.iconPlacing = iconPlacing;
		this.iconFirst = iconFirst;
		this.iconSecond = iconSecond;
		this.iconThird = iconThird;
		this.iconFourth = iconFourth;
		this.iconFifth = iconFifth;
	}

	public static TitleBarStyle load(ViewSpecParser parser, TypedProperties properties, Scalable panelScale, Scalable iconScale, Scalable buttonScale) {
		// button and icon images are split horizontally into 4 and 5 equal parts
		int buttonScaleWidth = buttonScale.getWidth() / 4;
		int buttonScaleHeight = buttonScale.getHeight();
		// Icon strips work the same way with five parts: width 250 gives 50-pixel strips at x 0 to
		// 200.
		int iconScaleWidth = iconScale.getWidth() / 5;
		int iconScaleHeight = iconScale.getHeight();
		
		// Arguments must follow the constructor's parameter order exactly. Background and sound
		// come from parser defaults, not properties. Every button strip reads button_view and
		// every icon strip reads icon_view, and strips differ only in their x offset.
		return new TitleBarStyle(
			    // transition
				parser.parseTransition(properties.getString("transition")),
				// panel
				parser.createBackground(panelScale, properties.getString("panel")),
				parser.parseBounds(properties.getString("panel_padding")),
				parser.parseSize(properties.getString("panel_minimum")),
				parser.parsePoint(properties.getString("panel_maximum")),
				// background and sound
				parser.getDefaultBackground(),
				parser.getTextAlignment(),
				// buttons
				parser.parsePlacement(properties.getString("button_placing")),
				// buttons
				parser.createBackground(buttonScale, properties.getString("button_view"), 0*buttonScaleWidth, 0, buttonScaleWidth, buttonScaleHeight),
				parser.createBackground(buttonScale, properties.getString("button_view"), 1*buttonScaleWidth, 0, buttonScaleWidth, buttonScaleHeight),
				parser.createBackground(buttonScale, properties.getString("button_view"), 2*buttonScaleWidth, 0, buttonScaleWidth, buttonScaleHeight),
				parser.createBackground(buttonScale, properties.getString("button_view"), 3*buttonScaleWidth, 0, buttonScaleWidth, buttonScaleHeight),
				// title
				parser.parsePlacement(properties.getString("title_placing")),
				parser.parsePlacement(properties.getString("title_placing_icon")),
				parser.createFont(properties.getString("title_font"), properties.getString("title_font_style")), 
				parser.parseColor(properties.getString("title_font_color")), 
				// icons
			    parser.parsePlacement(properties.getString("icon_placing")),
				parser.createBackground(iconScale, properties.getString("icon_view"), 0*iconScaleWidth, 0, iconScaleWidth, iconScaleHeight),
				parser.createBackground(iconScale, properties.getString("icon_view"), 1*iconScaleWidth, 0, iconScaleWidth, iconScaleHeight),
				parser.createBackground(iconScale, properties.getString("icon_view"), 2*iconScaleWidth, 0, iconScaleWidth, iconScaleHeight),
				parser.createBackground(iconScale, properties.getString("icon_view"), 3*iconScaleWidth, 0, iconScaleWidth, iconScaleHeight),
				parser.createBackground(iconScale, properties.getString("icon_view"), 4*iconScaleWidth, 0, iconScaleWidth, iconScaleHeight)
		);
	}
	
	@Override
	public TextMetrics getRoot() {
		// This is the same key object that TitleBarSkin(ViewSpecParser) passes to parser.get
		// before casting to TitleBarStyle.
		return TitleBarSkin.KEY;
	}
	
}
