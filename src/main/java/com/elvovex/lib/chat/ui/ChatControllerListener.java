/*
 * Adapts a ChatController to the command-listener contract: sends go to the controller, notices go
 * to its display listener.
 */
package com.elvovex.lib.chat.ui;

class ChatControllerListener implements ChatCommandListener {

	final ChatController controller;
	
	ChatControllerListener(ChatController controller) {
		this.controller = controller;
	}
	
	@Override
	public void sendMessage(String msg) {
		controller.sendMessage(msg);
	}
	
	@Override
	public void printSystemMessage(String msg) {
		// Notices are dropped when no display listener is set.
		if (controller.listener!=null) {
			controller.listener.onStatusMessage(msg);
		}
	}
}
