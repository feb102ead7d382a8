/*
 * Callback that ApplyCoalitionAction invokes once a coalition is applied.
 */
package com.elrefen.app.editor;

public interface CoalitionListener {
	
	public void onComplete();
}
