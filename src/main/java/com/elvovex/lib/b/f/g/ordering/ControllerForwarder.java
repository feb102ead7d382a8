/*
 * Relays bundle events from the list controller to the GameScreen's click listener, mapping select
 * events onto action events.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.module.content.download.bundle.BundleKey;
import com.elvovex.lib.suid.UnsignedInt;

class ControllerForwarder implements BundleListener {
	
	final GameScreen screen;
	
	ControllerForwarder(GameScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void onBundleSelectInfo(BundleKey info, UnsignedInt status) {
		// The listener is read on each event, so events that arrive while it is null are dropped.
		if (screen.listener != null) {
			screen.listener.onBundleActionInfo(info, status);
		}
	}

	@Override
	public void onBundleSelect(BundleKey info) {
    if (screen.listener != null) {
      screen.listener.onBundleAction(info);
    }
	}
	
}
