/*
 * Builds a Button2 whose text renderer uses a MenuItemLayout cut from a scalable image split into
 * four equal vertical strips. createLayout is static because its result is needed before the super
 * constructor runs. Seven ImageDrawables take strips 0, 0, 1, 1, 2, 2 and 3 in that order. Each
 * one follows the colour -16777216 (the same int as 0xFF000000) and zero padding.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.text.layout.TextRenderer;
import com.elvovex.lib.text.layout.MenuItemLayout;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.text.editor.field.Button2;

class GridLayout extends Button2 {
	
	public GridLayout(Scalable scalable, Picture picture) {
		super(new TextRenderer(createLayout(scalable)), picture);
	}

	private static MenuItemLayout createLayout(Scalable scalable) {
		
		int w = scalable.getWidth();
		int h = scalable.getHeight();
		// Integer division drops the remainder. With a width of 200, wc is 50 and the strips start
		// at 0, 50, 100 and 150; with 202, the last 2 columns go unused.
		int wc = w / 4;
		// The application context must be a ViewSpecParser, or this cast throws
		// ClassCastException.
		ViewSpecParser ui = (ViewSpecParser)AppContextHolder.getContext();
		return new MenuItemLayout(Insets.of(0, 0, 0, 0), Dimension.of(wc, h), Indent.of(0), 
				ui.getLabelAlignment(),
				ui.getDetailFont(),
				ui.getDetailFont(),
				TextPlacement.TEXT_L_VIEW_L,
				-16777216,
				Padding.zero(),
				new ImageDrawable(scalable, 0*wc, 0, wc, h),
				-16777216,
				Padding.zero(),
				new ImageDrawable(scalable, 0*wc, 0, wc, h),
				-16777216,
				Padding.zero(),
				new ImageDrawable(scalable, 1*wc, 0, wc, h),
				-16777216,
				Padding.zero(),
				new ImageDrawable(scalable, 1*wc, 0, wc, h),
				-16777216,
				Padding.zero(),
				new ImageDrawable(scalable, 2*wc, 0, wc, h),
				-16777216,
				Padding.zero(),
				new ImageDrawable(scalable, 2*wc, 0, wc, h),
				-16777216,
				Padding.zero(),
				new ImageDrawable(scalable, 3*wc, 0, wc, h));
	}
	
}
