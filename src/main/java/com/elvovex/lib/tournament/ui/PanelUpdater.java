/*
 * A ticking layout with a fixed interval whose draw first runs the base draw, then the owner
 * panel's refresh, keeping the panel in step with each frame.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.ui.TickingLayout;

/** Refreshes the panel on every update. */
class PanelUpdater extends TickingLayout {

	final EnrollmentPanel owner;

	PanelUpdater(final EnrollmentPanel owner, final int interval) {
		super(interval);
		this.owner = owner;
	}

	@Override
	public void draw(final Timing timing) {
		// Base drawing runs first, so refresh changes appear on the following draw.
		super.draw(timing);
		owner.refresh();
	}

}
