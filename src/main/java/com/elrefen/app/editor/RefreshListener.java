package com.elrefen.app.editor;

/**
 * A refresh listener for easier UI refreshes.
 */
public interface RefreshListener {
	
	/**
	 * Called after an edit so the owner can rebuild its view.
	 */
	public void refresh();
	
}
