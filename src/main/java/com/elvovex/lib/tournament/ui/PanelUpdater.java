package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.ui.Updater;

/** Refreshes the panel on every update. */
class PanelUpdater extends Updater {

	final EnrollmentPanel owner;

	PanelUpdater(final EnrollmentPanel owner, final int interval) {
		super(interval);
		this.owner = owner;
	}

	@Override
	public void onUpdate(final Timing timing) {
		// The base update runs before the panel refresh.
		super.onUpdate(timing);
		owner.refresh();
	}

}
