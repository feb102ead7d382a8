package com.elvovex.lib.boot.app.device.vibrate;

import com.elvovex.lib.boot.app.device.Label;

/**
 * Most basic abstract implementation of the vibrator.
 */
public abstract class AbstractVibrator implements Vibrator {


	@Override
	public final Label getDescription() {
		// Always the shared interface label; final so subclasses cannot rename the feature.
		return Vibrator.label;
	}
	

}
