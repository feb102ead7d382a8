/*
 * Single no-argument callback; RebootRunner implements it to reopen the editor.
 */
package com.elvovex.lib.admin.console;

public interface Refreshable {

	public void refresh();
	
}
