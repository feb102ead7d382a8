/*
 * Two-way outcome callback through which the restore callbacks report success or failure.
 */
package com.elvovex.lib.store.product.editor;

public interface ControllerListener {

	public void onSuccess();
	public void onFailure();
	
}
