/*
 * First step of showing the clan on a GroupPanel: receives the account as a Pair and asks the user
 * manager to load the group's profile, passing the pair on to ClanProfileLoader, which updates the
 * screen.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedCallback;

/**
 * Used to load and display the clan account (automatically).
 */
class ClanAccountLoader extends ThreadedCallback {
	
	final GroupPanel screen;
	
	ClanAccountLoader(GroupPanel screen) {
		this.screen = screen;
	}

	@Override
	public void doSuccess(Object item) {
		Pair account = (Pair)item;
		loadProfile(account);
	}
	
	@Override
	public void doProgress(float progress) {
		// ignore
	}
	
	public void loadProfile(final Pair account) {
		screen.session.getServices().getUserManager().loadProfile(
				new ClanProfileLoader(this, account), 
				screen.group);
	}
	
	/**
	 * Errors are only logged, and the screen is not updated.
	 */
	@Override
	public void doError(TaskException error) {
		Log2.error("Error loading the clan account.", error);
	}
}
