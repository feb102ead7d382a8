/*
 * Icon button whose background states come from a four-frame horizontal strip, with the given
 * picture as its content. buildLayout splits the strip width by 4 and fills the layout's seven
 * state slots with frames 0, 0, 1, 1, 2, 2, 3, using left text placement and fixed insets.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.display.transform.ImageDrawable;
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
import com.elvovex.lib.boot.graphics.Scalable;

final class TurnIconButton extends Button2 {

	TurnIconButton(Scalable image, Picture icon) {
		// The layout must exist before the super call, so it comes from a static helper.
		super(new TextRenderer(buildLayout(image)), icon);
	}
	
	private static MenuItemLayout buildLayout(Scalable image) {
		// Integer division: a 212-pixel strip gives 53-pixel frames starting at x 0, 53, 106 and
		// 159.
		int imageWidth = image.getWidth() / 4;
		int imageHeight = image.getHeight();

		// Fonts come from the application context, which must be a ViewSpecParser or the cast
		// throws.
		ViewSpecParser skin = (ViewSpecParser)AppContextHolder.getContext();
	    
		// build layout (note: TEXT_L here)
		MenuItemLayout layout = new MenuItemLayout(Insets.of(15, 15, 9, 15), Dimension.of(imageWidth, imageHeight), Indent.zero(), skin.getItemFont(), skin.getTextFont(), skin.getTextFont(), TextPlacement.TEXT_L_VIEW_L, 0xff000000, Padding.of(0, 0), new ImageDrawable(image, imageWidth*0, 0, imageWidth, imageHeight), 
			0xff000000, Padding.of(0, 0), new ImageDrawable(image, imageWidth*0, 0, imageWidth, imageHeight), 0xff000000, Padding.of(0, 0), new ImageDrawable(image, imageWidth*1, 0, imageWidth, imageHeight), 
			0xff000000, Padding.of(0, 0), new ImageDrawable(image, imageWidth*1, 0, imageWidth, imageHeight), 0xff000000, Padding.of(0, 0), new ImageDrawable(image, imageWidth*2, 0, imageWidth, imageHeight), 
			0xff000000, Padding.of(0, 0), new ImageDrawable(image, imageWidth*2, 0, imageWidth, imageHeight), 0xff000000, Padding.of(0, 0), new ImageDrawable(image, imageWidth*3, 0, imageWidth, imageHeight));					
		return layout;
	}
}
