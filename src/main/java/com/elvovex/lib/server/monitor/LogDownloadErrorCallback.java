/*
 * Listener for the second log download attempt. Success closes the first callback's progress field
 * and shows the String result; failure closes it as well, logs the cause and shows it through
 * Ui.showError.
 */
package com.elvovex.lib.server.monitor;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.ui.Ui;

class LogDownloadErrorCallback extends ThreadedCallback {

	final LogDownloadCallback parent;
	
	LogDownloadErrorCallback(LogDownloadCallback owner) {
		this.parent = owner;
	}

	@Override
	public void doSuccess(Object result) {
		final String resultStr = (String)result;

		showMessage(resultStr);
	}

	@Override
	public void doProgress(float percent) {
		// ignore
	}
	
	public void showMessage(String resultStr) {
		// hide progress display
		parent.progress.close();

		// display message
		Services.getScreen().show(resultStr);
	}

	@Override
	public void doError(TaskException cause) {
		// hide progress display
		parent.progress.close();

		// log details
		Log2.error("Error downloading the logs.", cause);
		
		// pass on
		Ui.showError(cause);
	}
	
}
