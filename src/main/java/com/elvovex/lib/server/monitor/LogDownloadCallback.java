/*
 * One-shot listener for the log download. On success it closes the progress field and shows the
 * String result on screen. On error it registers a LogDownloadErrorCallback on a BootSession built
 * from the same room, as a second attempt.
 */
package com.elvovex.lib.server.monitor;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.session.boot.BootSession;
import com.elvovex.lib.text.editor.field.TextField;

class LogDownloadCallback extends ThreadedCallback {

	final LogDownloadAction parent;
	final TextField progress;
	
	LogDownloadCallback(LogDownloadAction owner, TextField label) {
		this.parent = owner;
		this.progress = label;
	}

	@Override
	public void doSuccess(Object result) {
		// Any result that is not a String throws ClassCastException here.
		final String resultStr = (String)result;

		showMessage(resultStr);
	}

	@Override
	public void doProgress(float percent) {
		// ignore
	}
	
	public void showMessage(String resultStr) {
		// hide progress display
		progress.close();

		// display message
		Services.getScreen().show(resultStr);
	}

	@Override
	public void doError(TaskException cause) {
		// retry is possible!
		BootSession.fromRequest(parent.parent.room).addOnceListener(new LogDownloadErrorCallback(this));
	}
	
}
