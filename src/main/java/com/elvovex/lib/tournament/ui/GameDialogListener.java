/*
 * Forwards the panel's confirmation to the launcher's callback as onDone, and skips it when no
 * callback is set.
 */
package com.elvovex.lib.tournament.ui;

class GameDialogListener implements RedoListener {

	final GameDialogLauncher launcher;
	
	GameDialogListener(GameDialogLauncher launcher) {
		this.launcher = launcher;
	}
	
	@Override
	public void onConfirm() {
		if (launcher.callback != null) {
			launcher.callback.onDone();
		}
	}
	
}
