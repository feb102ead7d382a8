/*
 * Listener for a direct reboot issued by RebootAction. Both outcomes close the progress field.
 * Success stores the current screen time in the action's uptimes[0]; failure logs and hands a
 * BootSession built from the room's name and pages to AdminPanelLauncher.update.
 */
package com.elvovex.lib.server.monitor;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.admin.console.AdminPanelLauncher;
import com.elvovex.lib.session.boot.BootSession;
import com.elvovex.lib.text.editor.field.TextField;

class RebootCallback implements Listener {

	final RebootAction parent;
	final TextField progress;
	
	RebootCallback(RebootAction owner, TextField progress) {
		this.parent = owner;
		this.progress = progress;
	}

	@Override
	public void onProgress(float fraction) {
		// ignore
	}

	@Override
	public void onDone() {
		// hide those silly popups
		progress.close();

		// update uptime...
		parent.uptimes[0] = Services.getScreen().getTime();
	}

	@Override
	public void onError(TaskException cause) {
		// hide those silly popups
		progress.close();

		// log details
		Log2.error("Direct reboot failed. We show the popup instead...", cause);

		// just show the popup
		AdminPanelLauncher.update(BootSession.create(parent.parent.room.getName(), parent.parent.room.getPages()));
	}

}
