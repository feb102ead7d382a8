/*
 * One-method listener; EditorPane implementations accept one through setRefreshListener.
 */
package com.elvovex.lib.translation.ui;

public interface Refreshable {

	public void refresh();
	
}
