/*
 * Callbacks the bundle editor panel fires after edits and after world-map conversion.
 */
package com.elrefen.app.callback;

public interface BundleEditorListener {

	public void onChange();
	
	public void onWorldMapConverted();

}
