/*
 * Gathers a menu's parsed skin settings: the panel frame and its size limits, a sound, and the
 * look of its options in six states. Each state is a font color, an offset and a picture. create
 * reads these through the ViewSpecParser, mostly from config strings, and cuts the six option
 * pictures from equal-width columns of a second image. getRoot reports PanelTheme.KEY as this
 * theme's key.
 */
package com.elvovex.lib.alert.skin;

import com.elvovex.lib.boot.audio.Sound2;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.animation.ease.AnimationFactory;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.ui.media.Picture;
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

public class MenuTheme implements KeypadProvider {

	// transition animation to use
	AnimationFactory transition;
	
	/** Panel style */
    Picture panel;
    /**
     * Same panel settings as MenuPanelStyle, read by create from the same config keys.
     */
    Insets panelPadding;
	Dimension panelMinimum; 
	SizeLimit panelMaximum;
	private Picture panelColor;
	
	/** Sound */
	Sound2 frame;

    /** Option style */
    Insets optionPadding;
    Dimension optionMinimum;
    Indent optionGapping;
    TextPlacement optionAlign;
    TextLayout optionFont;
    /**
     * The six suffix groups N, Nf, R, Rf, P and Pf each hold a font color, an offset and a
     * picture; create fills them in that order from columns 0 to 5 of the option view image.
     */
    int optionFontColorN;
    Padding optionOffsetN;
    Picture optionViewN;
    int optionFontColorNf;
    Padding optionOffsetNf;
    Picture optionViewNf;
    int optionFontColorR;
    Padding optionOffsetR;
    Picture optionViewR;
    int optionFontColorRf;
    Padding optionOffsetRf;
    Picture optionViewRf;
    int optionFontColorP;
    Padding optionOffsetP;
    Picture optionViewP;
    int optionFontColorPf;
    Padding optionOffsetPf;
    Picture optionViewPf;
    
	/**
	 * Parameters are positional and many share a type, so create must pass them in exactly this
	 * order. A swap of two int colors or two Padding offsets compiles but gives a state the wrong
	 * look.
	 */
	public MenuTheme(AnimationFactory transition, Picture panel, Insets panelPadding, Dimension panelMinimum, SizeLimit panelMaximum, Picture panelColor,
			Sound2 frame, Insets optionPadding, Dimension optionMinimum, Indent optionGapping, TextPlacement optionAlign, TextLayout optionFont, 
			int optionFontColorN, Padding optionOffsetN, Picture optionViewN, int optionFontColorNf, Padding optionOffsetNf, Picture optionViewNf, int optionFontColorR, Padding optionOffsetR, Picture optionViewR, 
			int optionFontColorRf, Padding optionOffsetRf, Picture optionViewRf, int optionFontColorP, Padding optionOffsetP, Picture optionViewP, int optionFontColorPf, Padding optionOffsetPf, Picture optionViewPf) {		
		
    	// general controller options
    	this.transition = transition;
    	
    	// panel
        this.panel = panel; 
        this.panelPadding = panelPadding;
        this.panelMinimum = panelMinimum;
        this.panelMaximum = panelMaximum;
        this.panelColor = panelColor;
        
        // sound
        this.frame = frame;
        
        // option style
        this.optionPadding = optionPadding;
        this.optionMinimum = optionMinimum;
        this.optionGapping = optionGapping;
        this.optionAlign = optionAlign;
        this.optionFont = optionFont;
        this.optionFontColorN = optionFontColorN;
        this.optionOffsetN = optionOffsetN;
        this.optionViewN = optionViewN;
        this.optionFontColorNf = optionFontColorNf;
        this.optionOffsetNf = optionOffsetNf;
        this.optionViewNf = optionViewNf;
        this.optionFontColorR = optionFontColorR;
        this.optionOffsetR = optionOffsetR;
        this.optionViewR = optionViewR;
        this.optionFontColorRf = optionFontColorRf;
        this.optionOffsetRf = optionOffsetRf;
        this.optionViewRf = optionViewRf;
        this.optionFontColorP = optionFontColorP;
        this.optionOffsetP = optionOffsetP;
        this.optionViewP = optionViewP;
        this.optionFontColorPf = optionFontColorPf;
        this.optionOffsetPf = optionOffsetPf;
        this.optionViewPf = optionViewPf;
	}
	
	/**
	 * Creates the theme from the given configuration.
	 */
	public static MenuTheme create(ViewSpecParser skin, TypedProperties config, Scalable form, Scalable form2) {
		// the option view image holds 7 horizontal frames
		int w = form2.getWidth() / 7;
		// Each option picture is w wide and the full image height; picture k starts at x = k * w,
		// so with w 100 the Rf picture (k = 3) covers x 300 to 399.
		int h = form2.getHeight();
		// Most arguments are a config string read with getString and parsed by the matching
		// ViewSpecParser method. The panel picture comes from form and the option pictures from
		// form2, all cut from the one option_view setting.
		MenuTheme th = new MenuTheme(
				skin.parseTransition(config.getString("transition")),
				skin.createBackground(form, config.getString("panel")),
				skin.parseBounds(config.getString("panel_padding")),
				skin.parseSize(config.getString("panel_minimum")),
				skin.parsePoint(config.getString("panel_maximum")),	
				skin.getDefaultBackground(),
				skin.getTextAlignment(),
				skin.parseBounds(config.getString("option_padding")),
				skin.parseSize(config.getString("option_minimum")),
				skin.parseSpacing(config.getString("option_gapping")),
				skin.parseAlignment(config.getString("option_align")),
				skin.createFont(config.getString("option_font"), config.getString("option_font_style")),
				skin.parseColor(config.getString("option_font_color_n")),
				skin.parseRange(config.getString("option_offset_n")),
				skin.createBackground(form2, config.getString("option_view"), 0 * w, 0, w, h),
				skin.parseColor(config.getString("option_font_color_nf")),
				skin.parseRange(config.getString("option_offset_nf")),
				skin.createBackground(form2, config.getString("option_view"), 1 * w, 0, w, h),
				skin.parseColor(config.getString("option_font_color_r")),
				skin.parseRange(config.getString("option_offset_r")),
				skin.createBackground(form2, config.getString("option_view"), 2 * w, 0, w, h),
				skin.parseColor(config.getString("option_font_color_rf")),
				skin.parseRange(config.getString("option_offset_rf")),
				skin.createBackground(form2, config.getString("option_view"), 3 * w, 0, w, h),
				skin.parseColor(config.getString("option_font_color_p")),
				skin.parseRange(config.getString("option_offset_p")),	
				skin.createBackground(form2, config.getString("option_view"), 4 * w, 0, w, h),
				skin.parseColor(config.getString("option_font_color_pf")),
				skin.parseRange(config.getString("option_offset_pf")),
				skin.createBackground(form2, config.getString("option_view"), 5 * w, 0, w, h)
			);
		
		return th;
	}

	@Override
    public final TextMetrics getRoot() {
	    // Returns PanelTheme.KEY rather than a key of its own, unlike MenuPanelStyle, which uses
	    // MenuPanel.TYPE.
	    return PanelTheme.KEY;
    }
	
}
