package com.elvovex.lib.ui.select;

/**
 * Allows to be notified of a group item selection.
 */
public interface SelectGroupListener extends Updatable {
	
	/**
	 * This gets called when a select item was selected.
	 * @param index The index of the selected item.
	 */
	public void onSelect(int index);
	
}
