/*
 * Action that SelectionListener runs when a row item is released over it.
 */
package com.elvovex.lib.ai.training.runner;

public interface Activatable {

	public void activate();
	
}
