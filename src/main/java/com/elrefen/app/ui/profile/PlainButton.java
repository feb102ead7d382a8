/*
 * Picker view that wraps an optional child over a fixed color value and adds no other behavior.
 */
package com.elrefen.app.ui.profile;

import com.elvovex.lib.ui.widget2.PickerView;
import com.elvovex.lib.gui.component.Element;

public class PlainButton extends PickerView {

	public PlainButton() {
		this(null);
	}

	public PlainButton(Element child) {
		super(child, 0x08FFFFFF);
	}

}
