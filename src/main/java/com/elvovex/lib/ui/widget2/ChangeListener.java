package com.elvovex.lib.ui.widget2;

/**
 * The standard change listener notified as the internal state of a component changes. 
 */
public interface ChangeListener {

	public void onChange();
	
}
