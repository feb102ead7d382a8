/*
 * Threaded callback for one terminal command: a successful result is cast to Response and printed,
 * while an error is printed by the terminal and logged at debug level.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.boot.log.Log2;

class TerminalResultListener extends ThreadedCallback {

	final TerminalCommandHandler handler;

	TerminalResultListener(TerminalCommandHandler handler) {
		super();
		this.handler = handler;
	}
	
	@Override
	public void doSuccess(Object output) {
		// Success output must be a Response, or this cast throws ClassCastException.
		printResult((com.elvovex.lib.util.text.web.protocol.Response) output);
	}

	@Override
	public void doProgress(float progress) {
		// ignore
	}

	public void printResult(com.elvovex.lib.util.text.web.protocol.Response output) {
		handler.panel.getTerminal().print(output.toString());
	}

	@Override
	public void doError(TaskException x) {
		handler.panel.getTerminal().printError("" + x);
		Log2.debug("Error (in admin terminal).", x);
	}
}
