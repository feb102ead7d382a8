/*
 * Completion handler for loading another member's details. On success it closes the loading notice
 * and opens a ProfileScreen filled with the loaded details. On error it closes the notice and
 * shows the error. Progress reports are ignored.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.account.access.AccountDetails;

final class ProfileLoadCallback extends ThreadedCallback {
	final TextField progress;
	final Components session;

	ProfileLoadCallback(final TextField progress, final Components session) {
		this.progress = progress;
		this.session = session;
	}

	@Override
	public void doSuccess(Object profile) {
		// The result is cast to AccountDetails, so any other result type throws
		// ClassCastException.
		onProfileLoaded((AccountDetails) profile);
	}
	
	@Override
	public void doProgress(float percentage) {
	}

	public void onProfileLoaded(AccountDetails profile) {
		progress.close();
		ProfileScreen screen = new ProfileScreen();
		screen.setProfile(session, profile);
		screen.show();
	}
	
	@Override
	public void doError(TaskException e) {
		progress.close();
		Ui.showError(e);
	}

}
