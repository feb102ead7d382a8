/*
 * Picker view that holds one element over a fixed color value; the shorter constructors pass an
 * optional content along with that color. setContent and add both replace the shown element
 * through setValue.
 */
package com.elrefen.app.ui.profile;

import com.elvovex.lib.ui.widget2.PickerView;
import com.elvovex.lib.gui.component.Element;

public class Frame extends PickerView {

	public Frame() {
		this(null, 0x0AFFFFFF);
	}

	public Frame(Element content) {
		this(content, 0x0AFFFFFF);
	}

	public Frame(Element content, int color) {
		super(content, color);
	}

	/** The content shown in the frame. */
	public void setContent(Element content) {
		setValue(content);
	}

	/** Same as setContent. */
	public void add(Element content) {
		setContent(content);
	}

}
