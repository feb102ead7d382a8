/*
 * Holds the styling for advice views: a font and its colour, a width, and eight views named nl,
 * nr, sl, sr, et, eb, wt and wb, each made of a picture, an Insets padding and a Padding offset.
 * fromAttributes builds one from properties whose keys all begin with advice_, turning each string
 * into its type through the ViewSpecParser. Each picture is made from its own property over one of
 * four equal-width, full-height column regions of the scalable, with two views sharing each
 * column. getRoot returns Label.KEY, the key these settings pair with, in the same way that
 * PanelSettings pairs with PanelView.DEFAULT.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.properties.TypedProperties;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.skin.KeypadProvider;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;

public class AdviceSettings implements KeypadProvider {

	// font
	TextLayout font;
	/**
	 * fontColor is the int that parseColor returns. The width field below comes straight from the
	 * advice_width property and is not the quarter-width column that fromAttributes uses to cut
	 * the pictures.
	 */
	int fontColor;
	
	// width
	int width;
	
	// view
	Picture viewNl;
	/**
	 * The fields come in threes per view: the picture, then an Insets read from the view's _pad
	 * property by parseBounds, then a Padding read from its _off property by parseRange.
	 */
	Insets viewNlPad;
	Padding viewNlOffset;
	Picture viewNr;
	Insets viewNrPad;
	Padding viewNrOffset;
	Picture viewSl;
	Insets viewSlPad;
	Padding viewSlOffset;
	Picture viewSr;
	Insets viewSrPad;
	Padding viewSrOffset;
	Picture viewEt;
	Insets viewEtPad;
	Padding viewEtOffset;
	Picture viewEb;
	Insets viewEbPad;
	Padding viewEbOffset;
	Picture viewWt;
	Insets viewWtPad;
	Padding viewWtOffset;
	Picture viewWb;
	Insets viewWbPad;
	Padding viewWbOffset;
	
	/**
	 * Stores every argument as given, with no checks, so null values pass through unchanged. The
	 * parameter order must match the argument order in fromAttributes.
	 */
	public AdviceSettings(TextLayout font, int fontColor, int width, Picture viewNl, Insets viewNlPad, Padding viewNlOffset, Picture viewNr, Insets viewNrPad, Padding viewNrOffset, Picture viewSl, Insets viewSlPad, Padding viewSlOffset, Picture viewSr, Insets viewSrPad, Padding viewSrOffset, Picture viewEt, Insets viewEtPad, Padding viewEtOffset, Picture viewEb, Insets viewEbPad, Padding viewEbOffset, Picture viewWt, Insets viewWtPad, Padding viewWtOffset, Picture viewWb, Insets viewWbPad, Padding viewWbOffset) {
		this.font = font;
		this.fontColor = fontColor;
		this.width = width;
		this.viewNl = viewNl;
		this.viewNlPad = viewNlPad;
		this.viewNlOffset = viewNlOffset;
		this.viewNr = viewNr;
		this.viewNrPad = viewNrPad;
		this.viewNrOffset = viewNrOffset;
		this.viewSl = viewSl;
		this.viewSlPad = viewSlPad;
		this.viewSlOffset = viewSlOffset;
		this.viewSr = viewSr;
		this.viewSrPad = viewSrPad;
		this.viewSrOffset = viewSrOffset;
		this.viewEt = viewEt;
		this.viewEtPad = viewEtPad;
		this.viewEtOffset = viewEtOffset;
		this.viewEb = viewEb;
		this.viewEbPad = viewEbPad;
		this.viewEbOffset = viewEbOffset;
		this.viewWt = viewWt;
		this.viewWtPad = viewWtPad;
		this.viewWtOffset = viewWtOffset;
		this.viewWb = viewWb;
		this.viewWbPad = viewWbPad;
		this.viewWbOffset = viewWbOffset;
	}

	@Override
	public final TextMetrics getRoot() {
		// Unlike the other settings classes here, this returns a constant of Label rather than of
		// the view class it configures.
		return Label.KEY;
	}

	public static AdviceSettings fromAttributes(ViewSpecParser parser, TypedProperties properties, Scalable scalable) {
		// Integer division drops the remainder. For example, a scalable 130 wide gives columns 32
		// wide at x = 0, 32, 64 and 96, and the last 2 pixels are never used. The height is the
		// scalable's full height.
		int width = scalable.getWidth() / 4;
		int height = scalable.getHeight();
		
		// Arguments are positional and follow the constructor's order. nl and nr share column 0,
		// sl and sr column 1, et and eb column 2, and wt and wb column 3, each region starting at
		// y 0.
		return new AdviceSettings(
			parser.createFont(properties.getString("advice_font"), properties.getString("advice_font_style")),
			parser.parseColor(properties.getString("advice_font_color")),
			properties.getInt("advice_width"),
			
			parser.createBackground(scalable, properties.getString("advice_view_nl"), 0, 0, width, height),
			parser.parseBounds(properties.getString("advice_view_nl_pad")),
			parser.parseRange(properties.getString("advice_view_nl_off")),
			
			parser.createBackground(scalable, properties.getString("advice_view_nr"), width * 0, 0, width, height),
			parser.parseBounds(properties.getString("advice_view_nr_pad")),
			parser.parseRange(properties.getString("advice_view_nr_off")),
			
			parser.createBackground(scalable, properties.getString("advice_view_sl"), width * 1, 0, width, height),
			parser.parseBounds(properties.getString("advice_view_sl_pad")),
			parser.parseRange(properties.getString("advice_view_sl_off")),
			
			parser.createBackground(scalable, properties.getString("advice_view_sr"), width * 1, 0, width, height),
			parser.parseBounds(properties.getString("advice_view_sr_pad")),
			parser.parseRange(properties.getString("advice_view_sr_off")),
			
			parser.createBackground(scalable, properties.getString("advice_view_et"), width * 2, 0, width, height),
			parser.parseBounds(properties.getString("advice_view_et_pad")),
			parser.parseRange(properties.getString("advice_view_et_off")),
			
			parser.createBackground(scalable, properties.getString("advice_view_eb"), width * 2, 0, width, height),
			parser.parseBounds(properties.getString("advice_view_eb_pad")),
			parser.parseRange(properties.getString("advice_view_eb_off")),
			
			parser.createBackground(scalable, properties.getString("advice_view_wt"), width * 3, 0, width, height),
			parser.parseBounds(properties.getString("advice_view_wt_pad")),
			parser.parseRange(properties.getString("advice_view_wt_off")),
			
			parser.createBackground(scalable, properties.getString("advice_view_wb"), width * 3, 0, width, height),
			parser.parseBounds(properties.getString("advice_view_wb_pad")),
			parser.parseRange(properties.getString("advice_view_wb_off"))
		);
	}
	
}
