/*
 * Finishes a join request, closing the progress field first on either outcome. On success it
 * reloads the event and the tournament's game list, then prepares startup items for the event,
 * tournament and topic; StartupIgnoreCallback ignores their completion. Errors show the exception.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.avatar.StartupItem;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.ui.Ui;

class JoinGameCallback extends ThreadedListener {

	final JoinGameAction parent;
	
	final TextField dialog;
	
	JoinGameCallback(JoinGameAction parent, TextField dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}
	
	@Override
	public void doProgress(float progress) {
	}
	
	@Override
	public void doDone() {
		Log2.debug("Successfully joined.");

		// done loading
		this.dialog.close();

		// refresh event and game data
		this.parent.owner.event.reload();
		// The no-op listener means nothing here reacts to this reload finishing.
		this.parent.owner.tournament.getData().getGames().reload(Listener.NOOP, true);
  	  
		StartupItem.prepare(new StartupIgnoreCallback(this), this.parent.owner.event.getKey(), this.parent.owner.tournament.getKey(), this.parent.owner.event.getTopic());
	}
	
	@Override
	public void doError(TaskException exception) {
		// done loading
		this.dialog.close();

		// error occurred
		Ui.showError(exception);
	}
}
