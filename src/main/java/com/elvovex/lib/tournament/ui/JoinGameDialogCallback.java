package com.elvovex.lib.tournament.ui;

class JoinGameDialogCallback implements JoinGameViewCallback {

	final JoinGameDialog dialog;
	
	/**
	 * Forwards the view's continue to the dialog's listener, read when it fires.
	 */
	JoinGameDialogCallback(JoinGameDialog dialog) {
		this.dialog = dialog;
	}

	/* (non-Javadoc)
	 * @see com.elvovex.lib.tournament.ui.JoinGameViewCallback#onContinue()
	 */
	@Override
	public void onContinue() {
		// call the received callback (when set)
		if (dialog.listener != null) dialog.listener.onConfirmed();
	}
}
