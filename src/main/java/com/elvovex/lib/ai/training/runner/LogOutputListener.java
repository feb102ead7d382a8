/*
 * Forwards each schedule title it receives to the message list of the client reached through the
 * factory's owning screen.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.event.editor.ScheduleTextListener;

class LogOutputListener implements ScheduleTextListener {

	final LogPanelFactory owner;

	LogOutputListener(LogPanelFactory owner) {
		this.owner = owner;
	}

	@Override
	public void setTitle(String title) {
		owner.owner.client.getMessages().add(title);
	}

}
