/*
 * Passes a result from the loading panel to the AvatarLoader's AvatarListener and drops it while
 * none is set.
 */
package com.elvovex.lib.avatar.ui;

import com.elvovex.lib.idol.animation.Idol;

class LoaderResultForwarder implements ResultListener {

	final AvatarLoader panel;
	
	LoaderResultForwarder(AvatarLoader panel) {
		this.panel = panel;
	}
	
	@Override public void resultReceived(Idol selected) {
		if (panel.listener != null) {
			panel.listener.avatarSelected(selected);
		}
	}

}
