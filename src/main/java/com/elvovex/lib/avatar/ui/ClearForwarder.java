/*
 * Relays the generator select's action to the GeneratorListener as refresh; that listener must
 * already be set.
 */
package com.elvovex.lib.avatar.ui;

import com.elvovex.lib.ui.select.SingleSelectListener;

class ClearForwarder implements SingleSelectListener {

	final AvatarGeneratorPanel panel;

	ClearForwarder(AvatarGeneratorPanel panel) {
		this.panel = panel;
	}

	@Override public void update() {
		panel.listener.refresh();
	}

}
