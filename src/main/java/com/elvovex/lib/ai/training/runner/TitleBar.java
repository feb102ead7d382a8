/*
 * Clickable header button that splits one image into five equal-width columns: the first four give
 * its state backgrounds and the fifth is the base of a layered overlay. A margin-framed picture is
 * grouped with that overlay, and setPicture swaps both the picture and the overlay's layer, as
 * GamePanel.update does.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.display.transform.DrawableGroup;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.display.transform.LayeredDrawable;
import com.elvovex.lib.display.transform.MarginWrapper;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.text.layout.MenuItemLayout;
import com.elvovex.lib.text.layout.TextRenderer;
import com.elvovex.lib.text.editor.field.Button2;

class TitleBar extends Button2 {
	
	/**
	 * Overlay whose base is the fifth column; setPicture picks its layer index.
	 */
	private LayeredDrawable layered;
	private MarginWrapper margin;
	
	public TitleBar(Scalable scalable) {
		super(new TextRenderer(createBackground(scalable)));
		// The picture drawable stays null until the first setPicture call; insets are 15, 16, 15,
		// 16.
		margin = new MarginWrapper(null, 15, 16, 15, 16);
		
		// init layers
		int width = scalable.getWidth() / 5;
		int height = scalable.getHeight();
		layered = new LayeredDrawable(
				new ImageDrawable(scalable, width * 4, 0, width, height));

		DrawableGroup group = new DrawableGroup(margin, layered);
		setAllImages(group);
		setImage(group);
	}

	/**
	 * Called from GamePanel.update with the header picture and level; level goes straight to the
	 * overlay's setLayer.
	 */
	public void setPicture(Pict pict, int level) {
		margin.setDrawable(pict);
		layered.setLayer(level);
	}

	/**
	 * Static because it is called inside the super(...) argument, before instance fields such as
	 * margin can be used.
	 */
	private static MenuItemLayout createBackground(Scalable scalable) {
		int width = scalable.getWidth() / 5;
		int height = scalable.getHeight();
		ViewSpecParser theme = (ViewSpecParser)AppContextHolder.getContext();
		// Seven state drawables: columns 0, 1 and 2 each appear twice, with padding 0,1 on column
		// 2, and column 3 appears once.
		return new MenuItemLayout(Insets.zero(),
		    Dimension.zero(), Indent.zero(),
				theme.getIconAlignment(), theme.getNormalFont(), theme.getNormalFont(),
				TextPlacement.TEXT_R_VIEW_L, 
				0xff000000, Padding.of(0, 0), new ImageDrawable(scalable, width * 0, 0, width, height), 
				0xff000000, Padding.of(0, 0), new ImageDrawable(scalable, width * 0, 0, width, height),
				0xff000000, Padding.of(0, 0), new ImageDrawable(scalable, width * 1, 0, width, height), 
				0xff000000, Padding.of(0, 0), new ImageDrawable(scalable, width * 1, 0, width, height), 
				0xff000000, Padding.of(0, 1), new ImageDrawable(scalable, width * 2, 0, width, height),
				0xff000000, Padding.of(0, 1), new ImageDrawable(scalable, width * 2, 0, width, height), 
				0xff000000, Padding.of(0, 0), new ImageDrawable(scalable, width * 3, 0, width, height));
	}
	
}
