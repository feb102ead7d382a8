/*
 * Builds a Button2 with a MenuItemLayout cut from a scalable image split into five equal vertical
 * strips. The layout uses strips 0, 0, 1, 1, 2, 2 and 3, each after the colour -16777216 and zero
 * padding. The one-argument constructor passes the last fifth as the picture, so that part never
 * appears in the layout.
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

class SidebarLayout extends Button2 {

	public SidebarLayout(Scalable scalable) {
		// The picture starts at width*4/5, not 4*(width/5). For a width of 250 both give 200 with
		// a width of 50; for 252 the picture starts at 201 while the strips end at 200.
		this(scalable, new ImageDrawable(scalable, scalable.getWidth() * 4 / 5, 0, scalable.getWidth()/5, scalable.getHeight()));
	}

	public SidebarLayout(Scalable scalable, Picture picture) {
		super(new TextRenderer(createLayout(scalable)), picture);
	}
	
	/**
	 * static because its result is passed to the super constructor.
	 */
	private static MenuItemLayout createLayout(Scalable scalable) {
		
		int w = scalable.getWidth();
		int h = scalable.getHeight();
		// A width of 250 gives strips 50 wide at x 0, 50, 100 and 150.
		int wc = w / 5;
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
