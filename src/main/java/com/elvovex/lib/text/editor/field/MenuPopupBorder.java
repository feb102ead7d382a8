/*
 * Scroll bar used as the popup's border; each time it is made inactive, its layout is reset.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.ui.event.listener.Cable;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.scroll.ScrollBar;

public final class MenuPopupBorder extends ScrollBar {
	
	MenuPopupBorder(Cable connector, Element parent) {
		super( connector, parent);
	}
	
	@Override
	public void setActive(boolean active) {
		super.setActive(active);
		if (!active) {
			this.getLayout().reset();
		}
	}

}
