/*
 * A Button2 put into the DISABLED state as soon as it is built. It is drawn with a menu-item
 * layout whose per-state backgrounds are cut from one strip image. applyLayout later swaps in a
 * given surface as all of its images.
 */
package com.elrefen.app.ui.profile;

import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.font2.TextSurface;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.ui.media.Picture;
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
import com.elvovex.lib.core.gui.element.type.ButtonState;

public class DisabledPanel extends Button2 {

	public DisabledPanel() {
		super(new TextRenderer(DisabledPanel.createLayout()));
		this.setState(ButtonState.DISABLED);
	}

	public void applyLayout(TextSurface surface) {
		// The surface must also be a Picture, or this cast throws ClassCastException.
		this.setAllImages((Picture) surface);
		this.setImage(surface);
	}

	private static MenuItemLayout createLayout() {
		// setup text layout
		
		final Scalable disabled = SoundBank.getCueSlot12();
			
		// The strip holds four frames side by side, and integer division drops any remainder: a
		// 202-pixel-wide image gives 50-pixel frames, and its last 2 pixels are never shown.
		final int disabledLength = disabled.getWidth()/4;
		final int disabledHeight = disabled.getHeight();

		// The seven state entries use frames 0, 0, 1, 1, 2, 2, 3 in order, so with 50-pixel frames
		// they start at x 0, 0, 50, 50, 100, 100, 150. Only the fifth and sixth entries add a
		// padding of 1.
		return new MenuItemLayout(
				Insets.of(0, 0, 0, 0),	// padding
				Dimension.zero(),	// min size
				Indent.zero(),	// menu indent
				((ViewSpecParser) AppContextHolder.getContext()).getTextAlignment(),	// line font
				SoundBank.getTrackSlot2(),	// text font
				SoundBank.getTrackSlot2(),
				TextPlacement.TEXT_R_VIEW_L,	// text placement
				// text color, padding and background for each state
				0xff000000, Padding.of(0, 0), new ImageDrawable(disabled, disabledLength * 0, 0, disabledLength, disabledHeight),
				0xff000000, Padding.of(0, 0), new ImageDrawable(disabled, disabledLength * 0, 0, disabledLength, disabledHeight),
				0xff000000, Padding.of(0, 0), new ImageDrawable(disabled, disabledLength * 1, 0, disabledLength, disabledHeight),
				0xff000000, Padding.of(0, 0), new ImageDrawable(disabled, disabledLength * 1, 0, disabledLength, disabledHeight),
				0xff000000, Padding.of(0, 1), new ImageDrawable(disabled, disabledLength * 2, 0, disabledLength, disabledHeight),
				0xff000000, Padding.of(0, 1), new ImageDrawable(disabled, disabledLength * 2, 0, disabledLength, disabledHeight),
				0xff000000, Padding.of(0, 0), new ImageDrawable(disabled, disabledLength * 3, 0, disabledLength, disabledHeight)
		);
	}
}
