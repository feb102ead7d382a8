/*
 * A listener with separate confirm and cancel notifications, neither carrying any data.
 */
package com.elvovex.lib.b.f.g.ordering;

public interface ItemEditorListener {
	
	public void onConfirm();
	
	public void onCancel();

}
