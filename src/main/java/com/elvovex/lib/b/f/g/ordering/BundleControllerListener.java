/*
 * Relays the game view's three scenario events to the handler currently stored on the owning
 * BundleItemController. The handler is read at each event, so a later setListener call takes
 * effect at once.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.module.content.download.bundle.BundleKey;

class BundleControllerListener implements ScenarioListener {
	
	final BundleItemController controller;
	
	BundleControllerListener(BundleItemController controller) {
		this.controller = controller;
	}

	@Override public void onSelectWithStatus(BundleKey bundle, UnsignedInt status) {
		// With no handler set, the event is dropped.
		if (controller.listener != null) {
			controller.listener.onSelectWithStatus(bundle, status);
		}
	}

	@Override public void onSelect(BundleKey bundle) {
		if (controller.listener != null) {
			controller.listener.onSelect(bundle);
		}
	}

	@Override public void onRemove(BundleKey bundle) {
		if (controller.listener != null) {
			controller.listener.onRemove(bundle);
		}
	}

}
