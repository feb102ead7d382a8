/*
 * Callback with a single no-argument method, called when an edited value changes.
 */
package com.elvovex.lib.store.product.editor;

public interface ChangeListener {

	public void changed();
	
}
