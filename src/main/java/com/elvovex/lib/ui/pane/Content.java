/*
 * A SwitchPanel that starts with an empty, zero-sized placeholder as its content.
 */
package com.elvovex.lib.ui.pane;

import com.elvovex.lib.view.layout.SwitchPanel;

public final class Content extends SwitchPanel {

	public Content() {
		super(new EmptyContent());
	}

}
