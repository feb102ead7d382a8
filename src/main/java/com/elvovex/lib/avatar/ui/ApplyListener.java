/*
 * Callback that CombinationsPage runs when its Apply button is clicked.
 */
package com.elvovex.lib.avatar.ui;

public interface ApplyListener {
	
	public void onApply();

}
