package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.core.gui.style.metric.Arrangement;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.core.gui.style.metric.Offset;
import com.elvovex.lib.core.gui.style.metric.Size;
import com.elvovex.lib.core.gui.style.metric.Spacing;
import com.elvovex.lib.core.gui.style.skin.widget.control.ButtonRenderer;
import com.elvovex.lib.core.gui.style.skin.widget.control.ButtonStyle;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.core.gui.widget.base.control.basic.PictureButton;

class SidebarLayout extends PictureButton {

	public SidebarLayout(Scalable scalable) {
		// The default picture is the fifth and last column of the strip, starting at four fifths
		// of the width; for a 500-pixel-wide image that is x 400, width 100.
		this(scalable, new ImageDrawable(scalable, scalable.getWidth() * 4 / 5, 0, scalable.getWidth()/5, scalable.getHeight()));
	}

	public SidebarLayout(Scalable scalable, Picture picture) {
		super(new ButtonRenderer(createLayout(scalable)), picture);
	}
	
	private static ButtonStyle createLayout(Scalable scalable) {
		
		int w = scalable.getWidth();
		int h = scalable.getHeight();
		// The image is a strip of five equal columns; integer division drops any remainder, so a
		// 503-pixel strip still yields 100-pixel cells.
		int wc = w / 5;
		ViewSpecParser ui = (ViewSpecParser)AppContextHolder.getContext();
		// Seven state pictures reuse columns 0, 0, 1, 1, 2, 2 and 3 in pairs; column 4 is left for
		// the picture from the short constructor.
		return new ButtonStyle(Insets.of(0, 0, 0, 0), Size.of(wc, h), Spacing.of(0), 
				ui.getLabelFont(),
				ui.getDetailFont(),
				ui.getDetailFont(),
				Arrangement.TEXT_L_VIEW_L,
				-16777216,
				Offset.zero(),
				new ImageDrawable(scalable, 0*wc, 0, wc, h),
				-16777216,
				Offset.zero(),
				new ImageDrawable(scalable, 0*wc, 0, wc, h),
				-16777216,
				Offset.zero(),
				new ImageDrawable(scalable, 1*wc, 0, wc, h),
				-16777216,
				Offset.zero(),
				new ImageDrawable(scalable, 1*wc, 0, wc, h),
				-16777216,
				Offset.zero(),
				new ImageDrawable(scalable, 2*wc, 0, wc, h),
				-16777216,
				Offset.zero(),
				new ImageDrawable(scalable, 2*wc, 0, wc, h),
				-16777216,
				Offset.zero(),
				new ImageDrawable(scalable, 3*wc, 0, wc, h));
	}
	
}
