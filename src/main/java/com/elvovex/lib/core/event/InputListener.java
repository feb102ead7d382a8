package com.elvovex.lib.core.event;

/**
 * Gets the text entered into an InputPrompt.
 */
public interface InputListener {

	void onInput(String text);

}
