package com.elrefen.app.ui.profile;

import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.scroll.ScrollBar;

/**
 * Vertical scroll container around the given content.
 */
public class VerticalPanel extends ScrollBar {

	public VerticalPanel(Element content) {
		super(Orientation.VERTICAL, null, content);
	}

	/** Lays the scrolled content out anew after it changed, as invalidate. */
	public void refresh() {
		invalidate();
	}

}
