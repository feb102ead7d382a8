/*
 * Callback with a single method that asks an object to refresh itself.
 */
package com.elvovex.lib.store.product.editor;

public interface Refreshable {

	public void refresh();
	
}
