/*
 * Callback that receives each command line entered in the terminal.
 */
package com.elvovex.lib.admin.console;

public interface TerminalCommandListener {

	void onCommand(String command);

}
