package com.elrefen.app.ui.profile;

import com.elvovex.lib.base.ui.ColoredPanel;
import com.elvovex.lib.gui.component.Element;

/**
 * Panel drawn with a faint translucent white background.
 */
public class PlainButton extends ColoredPanel {

	public PlainButton() {
		this(null);
	}

	public PlainButton(Element child) {
		super(0x08FFFFFF, child);
	}

}
