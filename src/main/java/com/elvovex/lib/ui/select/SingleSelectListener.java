package com.elvovex.lib.ui.select;

/**
 * Action listener of a single select.
 */
public interface SingleSelectListener extends Updatable {

	/** Same as update. */
	default void onAction() {
		update();
	}
	
}
