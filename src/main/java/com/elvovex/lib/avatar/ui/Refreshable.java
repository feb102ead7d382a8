/*
 * Single-method callback for a refresh request.
 */
package com.elvovex.lib.avatar.ui;

public interface Refreshable {

	// --------------------------------------------------------------------------------------------- 
    // methods

	public void refresh();
}
