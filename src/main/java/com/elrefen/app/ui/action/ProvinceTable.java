/*
 * Button2 whose text renderer uses a MenuItemLayout skinned from the image returned by
 * SoundBank.getCueSlot14. Every constructor funnels into the (text, icon) one, passing null for
 * whatever is not supplied. setHandler adapts an ActionHandler into the button's listener through
 * HandlerClick, and setAltImage forwards to setImage.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.layout.MenuItemLayout;
import com.elvovex.lib.text.layout.TextRenderer;
import com.elvovex.lib.ui.media.Picture;

public class ProvinceTable extends Button2 {

	public ProvinceTable() {
		this(null, null);
	}
	
	public ProvinceTable(Picture icon) {
		this(null, icon);
	}
	
	public ProvinceTable(String text) {
		this(text, null);
	}
	
	public ProvinceTable(String text, Picture icon) {
		super(new TextRenderer(buildLayout()), text, icon);
	}
	
	/** The click runs the handler. */
	public void setHandler(ActionHandler handler) {
		setListener(new HandlerClick(handler));
	}

	/** The image shown while pressed in place of the icon. */
	public void setAltImage(Picture image) {
		setImage(image);
	}
	
	/**
	 * Must be static because it is called inside the super(...) argument, before the instance
	 * exists. The image is cut into four equal cells by integer division: a width of 400 gives
	 * cellWidth 100 and x offsets 0, 100, 200 and 300, while a width of 402 still gives 100 and
	 * leaves the last 2 pixels unused.
	 */
	private static MenuItemLayout buildLayout() {
		Scalable scalable = SoundBank.getCueSlot14();
		int cellWidth = scalable.getWidth() / 4;
		int cellHeight = scalable.getHeight();
		// Normal and focused share cell 0, both hover states use cell 1, both pressed states use
		// cell 2 with Padding.of(0, 1), and the final entry uses cell 3.
		return new MenuItemLayout(Insets.of(4, 4, 4, 4), Dimension.zero(), Indent.zero(), 
			((ViewSpecParser)(AppContextHolder.getContext())).getTextAlignment(), SoundBank.getFontStyle(), SoundBank.getFontStyle(), TextPlacement.TEXT_L_VIEW_L, 
			
			// normal
			0xFF000000, Padding.of(0, 0), new ImageDrawable(scalable, cellWidth * 0, 0, cellWidth, cellHeight),
			
			// focused
			0xFF000000, Padding.of(0, 0), new ImageDrawable(scalable, cellWidth * 0, 0, cellWidth, cellHeight),
			
			// hover
			0xFF000000, Padding.of(0, 0), new ImageDrawable(scalable, cellWidth * 1, 0, cellWidth, cellHeight),
			
			// hover + focused
			0xFF000000, Padding.of(0, 0), new ImageDrawable(scalable, cellWidth * 1, 0, cellWidth, cellHeight),
			
			// press
			0xFF000000, Padding.of(0, 1), new ImageDrawable(scalable, cellWidth * 2, 0, cellWidth, cellHeight),
			
			// press + focused
			0xFF000000, Padding.of(0, 1), new ImageDrawable(scalable, cellWidth * 2, 0, cellWidth, cellHeight),
			
			0xFF000000, Padding.of(0, 0), new ImageDrawable(scalable, cellWidth * 3, 0, cellWidth, cellHeight));
	}

}
