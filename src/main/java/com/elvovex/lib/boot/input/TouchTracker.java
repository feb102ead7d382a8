package com.elvovex.lib.boot.input;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.geom.IntPoint;

/**
 * A standard touch tracker to be used with touch screen that supports two 
 * presses/positions at once (as typical for tablets and phones).
 * Provides a standard tracker for multi-touch to zoom or similar 
 * operations. The two positions can be queried for the ratio (scale) 
 * change.
 *
 */
public final class TouchTracker implements Updatable, Measured {
	
	// attributes
	
	private int position = 0;
	
	/**
	 * A pinch is active only while both flags are true.
	 */
	private boolean startHeld = false;
	private boolean endHeld = false;
	/**
	 * Anchors hold positions at the start of the gesture; tracks hold the latest positions.
	 */
	private IntPoint startAnchor = IntPoint.origin();
	private IntPoint endAnchor = IntPoint.origin();
	private IntPoint startTrack = IntPoint.origin();
	private IntPoint endTrack = IntPoint.origin();
	
	
	// construction/initialization

	/**
	 * Constructs a touch tracker.
	 */
	public TouchTracker() {}
	
	// implementation

	@Override
	public void update(int modifiers, boolean pressed, float ratio, int count, int x, int y) {
		// The count argument is stored as the position regardless of which pointer sent it.
		position = count;
		switch(modifiers) {
		
			// Modifiers other than 0 and 1 are ignored apart from the position update.
			case 0:
				if(pressed) {
					// first pointer press
					if(!startHeld) {
						// pressed and not held before, anchor new
						startHeld = true;
						// Re-anchoring both pointers on a new press makes the ratio restart at 1
						// rather than jump.
						startAnchor.set(x, y);
						startTrack.set(x, y);
						// remember second point as well (important: clone from tracked point!)
						endAnchor.set(endTrack);
					} else {
						// held, track new pos
						startTrack.set(x, y);
					}
				} else {
					// Releasing leaves the anchors as they are; the next press re-anchors.
					startHeld = false;				
				}
				break;				
			case 1:
				if(pressed) {
					// second pointer press
					if(!endHeld) {
						// pressed and not held before, anchor new
						endHeld = true;
						// Mirror of pointer 0: the other pointer's anchor is reset to its tracked
						// spot so both anchors describe the same moment.
						endAnchor.set(x, y);
						endTrack.set(x, y);
						// remember first point as well (important: clone from tracked point!)
						startAnchor.set(startTrack);
					} else {
						// held, track new pos
						endTrack.set(x, y);
					}
				} else {
					// Releasing one pointer stops the pinch until both are held again.
					endHeld = false;				
				}				
				break;
		}
	}
	
	@Override
	public int getPosition() {
		return position;
	}

	/**
	 * Only true while both pointers are held, so a single finger never scales.
	 */
	public boolean isPressed() {
		// both pointers pressed?
		return startHeld&&endHeld;
	}
	
	public float getRatio() {
		// Defaults to 1 when not pinching or the starting gap is degenerate.
		float ratio = 1.0f;
		if(isPressed()) {
			// compute ratio
			float startSize = MathUtil.sqrt(startAnchor.distanceSquared(endAnchor));
			float endSize = MathUtil.sqrt(startTrack.distanceSquared(endTrack));
			// Guards against division by near-zero when both fingers start on the same spot; e.g.
			// anchors 100 apart, tracks 150 apart gives 1.5.
			if (startSize>=0.001f) ratio = endSize/startSize;
		}
		return ratio;
	}

}
