/*
 * Receives button releases; the flag tells whether the release ended over the button.
 */
package com.elvovex.lib.ui.widget2;

public interface StateListener {

	public void onToggle(boolean insideButton);
}
