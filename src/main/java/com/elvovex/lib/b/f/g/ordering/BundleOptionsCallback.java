package com.elvovex.lib.b.f.g.ordering;

/**
 * Gets notified about the options chosen for a bundle.
 */
public interface BundleOptionsCallback {

	/**
	 * Called to open the bundle in the editor.
	 */
	public void onEdit();

	/**
	 * Called to delete the bundle.
	 */
	public void onDelete();

}
