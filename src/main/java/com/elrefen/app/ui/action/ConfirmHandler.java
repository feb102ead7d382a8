/*
 * Answers a confirmation by resetting the listener first and then calling panel.onHelp, so help is
 * refreshed after the reset.
 */
package com.elrefen.app.ui.action;

/**
 * <p>Handles the confirms. 
 */
class ConfirmHandler implements ConfirmListener {
	
	final CommandPanel panel;
	final RelationActionListener listener;
	
	ConfirmHandler(CommandPanel panel, RelationActionListener listener) {
		this.panel = panel;
		this.listener = listener;
	}

	@Override
	public void onConfirm() {
		listener.reset();
		panel.onHelp();
	}

}
