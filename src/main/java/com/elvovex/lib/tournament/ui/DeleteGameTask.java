/*
 * Finishes a deletion started by DeleteConfirmListener: either outcome closes the progress label,
 * success also reports the removed game to the PairingsView listener and reloads the cached
 * account, and failure shows the error.
 */
package com.elvovex.lib.tournament.ui;

class DeleteGameTask extends com.elvovex.lib.boot.schedule.ThreadedListener {
	
	final com.elvovex.lib.tournament.ui.DeleteConfirmListener parent;
	final com.elvovex.lib.text.editor.field.TextField progress;
	
	/** Constructor. */
	DeleteGameTask(com.elvovex.lib.tournament.ui.DeleteConfirmListener parent, com.elvovex.lib.text.editor.field.TextField progress) {
		this.parent = parent;
		this.progress = progress;
	}

	@Override
	public void doProgress(float progressValue) {
	}

	@Override
	public void doDone() {
		// Closed before the follow-up calls, so it is gone even if one of them throws.
		progress.close();
		
		// remove from list
		parent.action.round.listener.onGameRemoved(parent.action.game);
		
		// reload account for a balance update
		parent.action.session.getAccountCache().reload(com.elvovex.lib.boot.schedule.Listener.NOOP, true);
	}

	@Override
	public void doError(com.elvovex.lib.a.task.TaskException exception) {
		progress.close();
		com.elvovex.lib.ui.Ui.showError(exception);
	}

}
