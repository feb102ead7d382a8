/*
 * When the prompt closes, resets the listener and then calls panel.onHelp, the same sequence
 * ConfirmHandler runs on confirmation.
 */
package com.elrefen.app.ui.action;

/**
 * <p>Handles the closing of the prompt. 
 */
class PromptCloseHandler implements PromptCloseListener {
	
	final CommandPanel panel;
	final RelationActionListener listener;
	
	PromptCloseHandler(CommandPanel panel, RelationActionListener listener) {
		this.panel = panel;
		this.listener = listener;
	}

	@Override
	public void onClose() {
		listener.reset();
		panel.onHelp();
	}

}
