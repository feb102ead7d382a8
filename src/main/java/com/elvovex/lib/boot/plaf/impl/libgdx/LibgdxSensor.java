package com.elvovex.lib.boot.plaf.impl.libgdx;

import com.elvovex.lib.boot.input.Focusable;
import com.elvovex.lib.boot.input.InputLabel;

/**
 * The device sensors that libGDX reads (accelerometer, compass); registered with the platform so
 * it is listed among the sensor types.
 */
class LibgdxSensor implements Focusable {

	static final InputLabel defaultLabel = new InputLabel("Sensor[i18n]: Sensor");

	@Override
	public InputLabel getLabel() {
		return defaultLabel;
	}

}
