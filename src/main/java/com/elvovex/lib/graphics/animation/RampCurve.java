package com.elvovex.lib.graphics.animation;

import com.elvovex.lib.color.ColorMath;

/**
 * This curve ramps up from a start to a finish color.
 *
 */
public final class RampCurve implements IntCurve {

	private int end;
	private int start;
	private int duration;

	private RampCurve() {
	}

	/**
	 * Argument order is end before start; duration is in the same unit as the particle age.
	 */
	public static RampCurve create(int end, int start, int duration) {
		RampCurve curve = new RampCurve();
		curve.end = end;
		curve.start = start;
		curve.duration = duration;
		return curve;
	}

	public void setEnd(int end) {
		this.end = end;
	}

	public void setStart(int start) {
		this.start = start;
	}

	@Override
	public int valueAt(ParticleEmitter emitter, ParticleState state) {
		// Age equal to duration takes end directly, as a ratio of 1 would. A duration of zero
		// therefore never mixes.
		if (state.getAge() < duration) {
			return ColorMath.mix((float)state.getAge() / (float)duration, start, end);
		} else {
			// Past the ramp the value stays at end.
			return end;
		}
	}

}
