package com.elvovex.lib.boot.app.device.vibrate;

import com.elvovex.lib.boot.input.InputLabel;

/**
 * Most basic abstract implementation of the vibrator.
 */
public abstract class AbstractVibrator implements Vibrator {


	@Override
	public final InputLabel getDescription() {
		// Always the shared interface label; final so subclasses cannot rename the feature.
		return Vibrator.label;
	}
	

}
