package com.elvovex.lib.ui.widget2;

/**
 * A listener notified by the image reset component. 
 */
public interface ResetListener {

	public void onReset();
	
}
