package com.elvovex.lib.boot.app.device.vibrate;

import com.elvovex.lib.boot.app.device.Described;
import com.elvovex.lib.boot.app.device.Label;

/**
 * Vibration support of a device.
 *
 */
public interface Vibrator extends Described {
	
	// label
	
	static final Label label = new Label("Vibrate[i18n]: Vibrate");
	
	
	// methods
	
	public void vibrate();
	
}
