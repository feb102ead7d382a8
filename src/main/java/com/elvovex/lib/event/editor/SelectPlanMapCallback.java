package com.elvovex.lib.event.editor;

import com.elvovex.lib.ui.widget2.ActionCallback;

/**
 * Callback that re-reads the pool list for the current plan's start-to-end range.
 */
class SelectPlanMapCallback implements ActionCallback {

	final EventEnrollmentPanel owner;

	/*package*/ SelectPlanMapCallback(EventEnrollmentPanel inOwner) {
		owner = inOwner;
	}

	@Override
	public void run() {

		// select the event's map and rules
		owner.listener.onSelect(owner.information.getPlan().getMap(), owner.information.getPlan().getRules());

	}

}
