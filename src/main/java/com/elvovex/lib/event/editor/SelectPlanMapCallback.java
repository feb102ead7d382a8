package com.elvovex.lib.event.editor;

import com.elvovex.lib.ui.widget2.ActionCallback;

/**
 * Play button callback that selects the current plan's map and rules.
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
