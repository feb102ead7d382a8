package com.elrefen.app.ui.profile;

/**
 * Called whenever the user changes the option selection.
 */
public interface IndexListener {
	
	/**
	 * The index may be negative when a list change leaves nothing selected.
	 */
	public void onIndexChanged(int index);
	
}
