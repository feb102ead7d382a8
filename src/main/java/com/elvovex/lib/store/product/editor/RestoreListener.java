/*
 * Success or failure of a restore flow, for its caller.
 */
package com.elvovex.lib.store.product.editor;

public interface RestoreListener {

	public void onSuccess();
	public void onFailure();
	
}
