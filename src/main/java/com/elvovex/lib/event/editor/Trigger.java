/*
 * Parameterless callback; TemplateResetListener implements it for the event chooser.
 */
package com.elvovex.lib.event.editor;

public interface Trigger {

	void perform();
	
}
