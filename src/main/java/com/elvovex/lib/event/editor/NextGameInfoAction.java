/*
 * Writes the next time of the chosen schedule into the prep label, then triggers the editor
 * listener.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.ui.widget2.ActionListener;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.calendar.schedule.Schedule;

class NextGameInfoAction implements ActionListener {

	final EventEditPanel owner;
	
	NextGameInfoAction(EventEditPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onAction() {
		// Game cron has changed...
		Schedule nextGame = owner.cronChooser.getValue();
		// With no schedule the label reads "n/a"; a schedule without a next time reads "nothing
		// found.".
		if (nextGame != null) {
			Time nextTime = nextGame.getNextTime();
			if (nextTime != null) {
				owner.prepLabel.setText("Next: " + nextTime.format("{YYYY}-{MM}-{DD} {hh}:{mm}"));
			} else {
				owner.prepLabel.setText("Next: nothing found.");
			}
		} else {
			owner.prepLabel.setText("Next: n/a");
		}
		
		owner.listener.onTrigger();
	}
	
}
