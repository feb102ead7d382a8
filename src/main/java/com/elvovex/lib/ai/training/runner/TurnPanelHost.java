/*
 * Callbacks reached by the panel's reset, minus, plus and approve buttons.
 */
package com.elvovex.lib.ai.training.runner;

public interface TurnPanelHost {

	public void onStart();
	
	public void setActive(boolean active);

	public void onFinish();
	
}
