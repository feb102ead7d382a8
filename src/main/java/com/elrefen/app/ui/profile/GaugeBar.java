/*
 * Tab selector whose tab area style is cut from SoundBank's cue slot 5 image and laid out as the
 * given number of columns in a single row, 15 when not given.
 */
package com.elrefen.app.ui.profile;

import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.display.transform.NineCellLayout;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.scrollbar.ListFrame;
import com.elvovex.lib.scrollbar.TabAreaStyle;
import com.elvovex.lib.gui.scroll.SelectBox;
import com.elvovex.lib.boot.graphics.Scalable;

public class GaugeBar extends SelectBox {
	
	public GaugeBar(int tabCount) {
		this(tabCount, 15);
	}

	public GaugeBar(int tabCount, int columns) {
		super(new ListFrame(createStyle(columns)), tabCount);
	}
	
	private static TabAreaStyle createStyle(int columns) {
		Scalable tabSlot = SoundBank.getCueSlot5();
		// The image holds five equal-width slices, one per NineCellLayout, each cut across at its
		// left edge, +22, +29 and the next slice's edge, and down at 0, 22, 25 and the full
		// height. For a 250-pixel-wide image w is 50, so the third slice spans 100 to 150 with
		// inner cuts at 122 and 129; width left over past 5 * w is never used. The fifth slice
		// gets no padding, no text color and no trailing flags.
		int w = tabSlot.getWidth() / 5;
		int h = tabSlot.getHeight();
		
		// create tab area
		return new TabAreaStyle(
				columns, 1,
				Insets.of(10, 10, 11, 3),
				Dimension.of(140, 38),
				Indent.of(3),
				((ViewSpecParser) AppContextHolder.getContext()).getTextAlignment(), SoundBank.getTrackSlot1(), TextPlacement.TEXT_L_VIEW_L, -16777216,
				Padding.of(0, 0), new NineCellLayout(tabSlot, w * 0, w * 0 + 22, w * 0 + 29, w * 1, 0, 22, 25, h, true, true), -16777216,
				Padding.of(0, 0), new NineCellLayout(tabSlot, w * 1, w * 1 + 22, w * 1 + 29, w * 2, 0, 22, 25, h, true, true), -16777216,
				Padding.of(0, 2), new NineCellLayout(tabSlot, w * 2, w * 2 + 22, w * 2 + 29, w * 3, 0, 22, 25, h, true, true), -986896,
				Padding.of(0, 0), new NineCellLayout(tabSlot, w * 3, w * 3 + 22, w * 3 + 29, w * 4, 0, 22, 25, h, true, true),
				new NineCellLayout(tabSlot, w * 4, w * 4 + 22, w * 4 + 29, w * 5, 0, 22, 25, h));
	}

}
