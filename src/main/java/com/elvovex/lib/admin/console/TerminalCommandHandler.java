/*
 * Echoes each command to the terminal, then sends it to the panel's target with a listener that
 * prints the reply.
 */
package com.elvovex.lib.admin.console;

class TerminalCommandHandler implements TerminalCommandListener {
	
	final TerminalPanel panel;
	
	TerminalCommandHandler(TerminalPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onCommand(String command) {
		panel.getTerminal().println(command);

		panel.target.connectTo(new TerminalResultListener(this), command);
	}

}
