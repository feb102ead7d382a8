/*
 * Contract for objects that can be told to refresh through one no-argument call.
 */
package com.elvovex.lib.clan.ui;

public interface Refreshable {

	void refresh();
	
}
