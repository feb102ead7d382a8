package com.elvovex.lib.text.editor.field;

/**
 * Callbacks arrive from ChoiceButton's input handlers; onActivate follows a press and release on
 * the same link.
 */
public interface ChoiceListener {
	/**
	 * Called when the mouse exits a link.
	 */
	void onExit();
	
	/**
	 * Called when the mouse hovers over a link.
	 * @param link - The link the mouse hovers over.
	 */
	void onHighlight(String link);
	
	/**
	 * Called when the user activates a link (by clicking the link e.g.).
	 * @param link - The link that is activated.
	 */
	void onActivate(String link);
}
