/*
 * Callback with a single notification that a flow has completed.
 */
package com.elvovex.lib.store.product.editor;

public interface CompletionListener {
	
	public void onComplete();
	
}
