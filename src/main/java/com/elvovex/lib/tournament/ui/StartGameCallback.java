/*
 * Finishes the request that starts the game by reloading it, closing the progress field first in
 * both outcomes. After success it checks the game's loaded state. If the game reports it is not
 * loaded, it only logs a debug line. Otherwise it shows a failure dialog saying the game was
 * deleted for lack of players. Errors show the exception.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.MessageType;

class StartGameCallback extends ThreadedListener {
	
	final StartGameConfirmListener parent;
	
	final TextField dialog;
	
	 StartGameCallback(StartGameConfirmListener parent, TextField dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}
	
	@Override
	public void doProgress(float status) {
	}
	
	@Override
	public void doDone() {
		// done loading
		this.dialog.close();
		
		// check if we have been deleted (because we needed more players)
		if (!this.parent.action.game.isLoaded()) {
			// success!
			Log2.debug("Successfully started.");
		} else {
			// we have been deleted!
			Ui.showDialog(
				MessageType.FAILURE,
				Messages.translate("ErrorEncountered[i18n]: Error Encountered"), 
				Messages.translate("GameNotStartedButDeletedNotEnoughPlayersETC[i18n]: The game couldn't be started and has been deleted instead, because there were not enough players signed up for it.")
			);
		}
	}
	
	@Override
	public void doError(TaskException exception) {
		// done loading
		this.dialog.close();

		// error occurred
		Ui.showError(exception);
	}
}
