package com.elvovex.lib.ai.training.runner;

/**
 * Receives presses from ButtonBarPanel, where indexes follow the order of addButton calls.
 */
public interface ButtonBarCallback { // action callback

	// the index for the button (starting at zero)
	public void pressButton(int buttonIndex);

}
