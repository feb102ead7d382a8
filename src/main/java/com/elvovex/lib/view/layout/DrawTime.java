/*
 * Reusable time object handed to content: setPosition stores the given media as delegate plus a
 * relative time, which getSeconds and getMillis report.
 */
package com.elvovex.lib.view.layout;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.graphics.DelegatingPainter;

/**
 * Draw time object implementation.
 */
final class DrawTime extends DelegatingPainter implements TimedMedia {

	/** In seconds. */
	private double position;
	/** In ms. */
	private long timeMillis;
	
	DrawTime setPosition(TimedMedia delegate, double position) {
		this.delegate = delegate;
		this.position = position;
		// The cast truncates toward zero, e.g. 1.2345 s gives 1234 ms.
		timeMillis = (long)(1000 * position);
		return this;
	}
	
	@Override
	public double getSeconds() {
		return position;
	}

	@Override
	public long getMillis() {
		return timeMillis;
	}

}
