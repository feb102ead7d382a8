package com.elvovex.lib.boot.input;

/**
 * Updatable entities receive relevant input updates to implement logic based 
 * on interaction.
 */
public interface Updatable {
	
	/**
	 * The argument meaning is set by each implementer; for TouchTracker, modifiers selects the
	 * pointer (0 or 1) and count becomes the position.
	 */
	public void update(int modifiers, boolean pressed, float ratio, int count, int x, int y);

}
