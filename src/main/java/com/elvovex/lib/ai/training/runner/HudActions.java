/*
 * HUD commands; the button adapters here call onEdit, onSave and onExit.
 */
package com.elvovex.lib.ai.training.runner;

public interface HudActions {

	void onPlay();
	
	void onEdit();

	void onSave();
	
	void onExit();
	
}
