/*
 * Supplies the milliseconds left until the enrollment panel's plan reaches slot B.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.time.Time;
import com.elvovex.lib.ui.widget2.TimeSource;

class TimeLeftSource implements TimeSource {

	final EventEnrollmentPanel owner;

	/*package*/ TimeLeftSource(EventEnrollmentPanel inOwner) {
		owner = inOwner;
	}

	@Override
	public long getPosition() {
		if (owner.information != null) {
			// The result is slot B minus the current time. For example, slot B at 90000 with the
			// clock at 30000 gives 60000, and a slot already past gives a negative value.
			return owner.information.getPlan().getSlotB().getMillis() - Time.currentMillis();
		} else {
			// While the panel has no information, the source reports 0.
			return 0;
		}
	}

}
