/*
 * Handle returned by addItem, letting callers read and set an item's selection and level.
 */
package com.elvovex.lib.ai.training.runner;

public interface SlotControl {

	public boolean isSelected();

	public void setSelected(boolean selected);
	
	public void setLevel(int level);
	
}
