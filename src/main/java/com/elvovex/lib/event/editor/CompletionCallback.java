/*
 * Declares one no-argument callback, onComplete, for implementers to receive.
 */
package com.elvovex.lib.event.editor;

public interface CompletionCallback {

	public void onComplete();
	
}
