/*
 * Callback run when the plan panel's edit button is used.
 */
package com.elvovex.lib.event.editor;

public abstract interface PlanEditorCallback {

	public abstract void onAction();
	
}
