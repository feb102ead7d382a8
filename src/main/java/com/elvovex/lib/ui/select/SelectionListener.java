package com.elvovex.lib.ui.select;

/**
 * Allows to be notified of a choice selection.
 */
public interface SelectionListener extends Updatable {
	
	/**
	 * This gets called when a choice item was selected.
	 * @param index The index of the selected item.
	 */
	public void select(int index);
	
}
