/*
 * Receives the avatar chosen in the generator's loader, closes the dialog, then hands the panel's
 * GeneratorListener a SelectionCallback that loads that avatar when run.
 */
package com.elvovex.lib.avatar.ui;

import com.elvovex.lib.idol.animation.Idol;

class AvatarSelectionHandler implements AvatarListener {

	final AvatarGeneratorPanel panel;
	
	AvatarSelectionHandler(AvatarGeneratorPanel panel) {
		this.panel = panel;
	}
	
	@Override public void avatarSelected(Idol item) {
		this.panel.panel.close(); // closes the generator dialog
		this.panel.listener.requested(new SelectionCallback(this, item), item);
	}
	
}
