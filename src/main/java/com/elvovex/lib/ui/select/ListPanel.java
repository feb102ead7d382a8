package com.elvovex.lib.ui.select;

import com.elvovex.lib.ui.form.control.CanvasHandle;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.ui.media.align.Orientation;

/**
 * Vertical scroll panel for the content of a choice menu.
 */
public final class ListPanel extends ScrollBar {
	
	ListPanel(CanvasHandle host, Element content) {
		// Scrolls vertically only; the third argument is passed as null.
		super(host, Orientation.VERTICAL, null, content);
	}

}
