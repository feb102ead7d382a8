package com.elvovex.lib.gui.component;

/**
 * Decides what happens when a button fires.
 */
public interface StateListener {

	void onFired(ButtonBase button);

}
