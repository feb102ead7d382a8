package com.elvovex.lib.ui;

import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.ui.media.align.Orientation;

/**
 * A separating line: the length runs along the orientation and the width across it.
 */
public class SeparatorBox extends ImageBox {

	public SeparatorBox(Orientation orientation, int length, int width, Element icon) {
		super(orientation == Orientation.HORIZONTAL ? length : width,
				orientation == Orientation.HORIZONTAL ? width : length, icon);
	}

}
