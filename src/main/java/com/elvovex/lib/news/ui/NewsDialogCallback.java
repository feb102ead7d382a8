package com.elvovex.lib.news.ui;

/**
 * A callback interface for the news dialog.
 */
public interface NewsDialogCallback {

	/**
	 * Called if the news dialog is closed again.
	 */
	public void onClose();
	
}
