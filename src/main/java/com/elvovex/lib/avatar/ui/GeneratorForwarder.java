/*
 * Installed by AvatarGeneratorController on its panel, it passes each of the three generator
 * events unchanged to the controller's PanelListener. The listener is read at each event, and
 * events are dropped while it is null.
 */
package com.elvovex.lib.avatar.ui;

import com.elvovex.lib.boot.schedule.Action;
import com.elvovex.lib.idol.animation.FrameSequence;
import com.elvovex.lib.idol.animation.Idol;

class GeneratorForwarder implements GeneratorListener {

	final AvatarGeneratorController controller;

	GeneratorForwarder(AvatarGeneratorController controller) {
		this.controller = controller;
	}

	@Override public void requested(Action callback, Idol item) {
		if (controller.listener != null) {
			controller.listener.requested(callback, item);
		}
	}

	@Override public void generated(FrameSequence sequence) {
		if (controller.listener != null) {
			controller.listener.generated(sequence);
		}
	}

	@Override public void refresh() {
		if (controller.listener != null) {
			controller.listener.refresh();
		}
	}

}
