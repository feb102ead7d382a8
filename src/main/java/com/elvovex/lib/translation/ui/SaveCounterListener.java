/*
 * Shared listener for the per-locale save operations of one download. Each completed save
 * increments a counter, and when the counter reaches the expected total the status label closes
 * and a success dialog appears. An error closes the label and shows the error dialog.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.MessageType;

class SaveCounterListener extends ThreadedListener {

	// parent
	final DownloadTask owner;

	// state
	private int savedCount = 0;
	final long total;
	
	SaveCounterListener(DownloadTask owner, long total) {
		this.owner = owner;
		this.total = total;
	}
	
	@Override
	public void doProgress(float progress) {
		// nothing to do...
	}

	@Override
	public void doDone() {
		savedCount++;
		if (savedCount >= total) {
			owner.statusLabel.close();
			Ui.showDialog(MessageType.SUCCESS, "Bundles Saved", "Bundles have all been successfully downloaded and saved to disk.");
		}
	}
	
	@Override
	public void doError(TaskException e) {
		// hide the cursor
		this.owner.statusLabel.close();
		// show error dialog
		Ui.showError(e);
	}
	
}
