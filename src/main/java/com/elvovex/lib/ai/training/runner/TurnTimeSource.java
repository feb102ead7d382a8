/*
 * Time source whose position is the panel style's remaining time, read again on every call.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.ui.widget2.TimeSource;

class TurnTimeSource implements TimeSource {
	final TurnPanel panel;
	TurnTimeSource(TurnPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public long getPosition() {
		return panel.getStyle().getTimeLeft();
	}			
}
