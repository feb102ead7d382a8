/*
 * Stores a menu panel's parsed skin settings under MenuPanel.TYPE, the key MenuPanel's skin
 * constructor looks them up with. create reads one config string per setting and turns each into
 * its typed value through the ViewSpecParser.
 */
package com.elvovex.lib.alert.skin;

import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.animation.ease.AnimationFactory;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.properties.TypedProperties;
import com.elvovex.lib.skin.KeypadProvider;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.SizeLimit;

public class MenuPanelStyle implements KeypadProvider {

	// transition animation to use
	AnimationFactory transition;
	
	/** Panel style */
    Picture panel;
    Insets panelPadding;
	Dimension panelMinimum; 
	SizeLimit panelMaximum;
	private Picture panelColor;

	public MenuPanelStyle(AnimationFactory transition, Picture panel, Insets panelPadding, Dimension panelMinimum, SizeLimit panelMaximum, Picture panelColor) {		
		
    	// general controller options
    	this.transition = transition;
    	
    	// panel
        this.panel = panel; 
        this.panelPadding = panelPadding;
        this.panelMinimum = panelMinimum;
        this.panelMaximum = panelMaximum;
        this.panelColor = panelColor;
	}
	
	/**
	 * Creates the style from the given configuration.
	 */
	public static MenuPanelStyle create(ViewSpecParser skin, TypedProperties config, Scalable form) {
		// Reads the keys transition, panel, panel_padding, panel_minimum and panel_maximum; panel
		// is drawn from form, and the last argument is the skin's default background, not a config
		// value.
		MenuPanelStyle th = new MenuPanelStyle(
				skin.parseTransition(config.getString("transition")),
				skin.createBackground(form, config.getString("panel")),
				skin.parseBounds(config.getString("panel_padding")),
				skin.parseSize(config.getString("panel_minimum")),
				skin.parsePoint(config.getString("panel_maximum")),	
				skin.getDefaultBackground()
		);
		
		return th;
	}

	@Override
    public final TextMetrics getRoot() {
	    // Must stay MenuPanel.TYPE, since MenuPanel casts what it finds under that key to this
	    // class.
	    return MenuPanel.TYPE;
    }
	
}
