/*
 * Finishes a disjoin request. On success or error it closes the progress field first. Success then
 * reloads the event and the tournament's game list, and an error shows the exception.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.ui.Ui;

class DisjoinGameCallback extends ThreadedListener {

	final DisjoinConfirmedListener parent;
	
	final TextField dialog;
	
	DisjoinGameCallback(DisjoinConfirmedListener parent, TextField dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}
	
	@Override
	public void doProgress(float progress) {
	}
	
	@Override
	public void doDone() {
		Log2.debug("Successfully dis-joined.");

		// done loading
		this.dialog.close();

		// refresh event and game data
		this.parent.owner.event.reload();
		// The game list reloads with a no-op listener, so nothing here reacts to that reload
		// finishing.
		this.parent.owner.tournament.getData().getGames().reload(Listener.NOOP, true);
	}
	
	@Override
	public void doError(TaskException exception) {
		// done loading
		this.dialog.close();

		// error occurred
		Ui.showError(exception);
	}
}
