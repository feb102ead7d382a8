/*
 * Margin box that draws a nine-cell border from SoundBank's cue slot 11 image around an optional
 * child. createSkin cuts that image at 0, 8, 22 and 31 pixels on both axes and gives every side an
 * inset of 3, building a new style for each panel.
 */
package com.elrefen.app.ui.profile;

import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.display.transform.NineCellLayout;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.scrollbar.ViewBox;
import com.elvovex.lib.scrollbar.ViewBoxStyle;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.scroll.MarginBox;
import com.elvovex.lib.boot.graphics.Scalable;

public class FramedPanel extends MarginBox {

	public FramedPanel() {
		this(null);
	}

	public FramedPanel(Element child) {
		super(new ViewBox(createSkin()), child);
	}

	private static ViewBoxStyle createSkin() {
		Scalable d = SoundBank.getCueSlot11();
		return new ViewBoxStyle(Insets.of(3, 3, 3, 3), Dimension.none(),
				new NineCellLayout(d, 0, 8, 22, 31, 0, 8, 22, 31, false, true));
	}

}
