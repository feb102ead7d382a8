package com.elvovex.lib.boot.app.device.vibrate;

import com.elvovex.lib.boot.app.device.Described;
import com.elvovex.lib.boot.input.InputLabel;

/**
 * Vibration support of a device.
 *
 */
public interface Vibrator extends Described {
	
	// label
	
	static final InputLabel label = new InputLabel("Vibrate[i18n]: Vibrate");
	
	
	// methods
	
	public void vibrate();
	
}
