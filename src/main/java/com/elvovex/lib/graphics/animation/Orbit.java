package com.elvovex.lib.graphics.animation;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.math2.Vector3;

/*
 * Updater causing particles to follow an orbit. 
 * 
 */
public final class Orbit implements Updater {

	private int radius;
	private float angle;
	
	private Orbit() {
	}
	
	/**
	 * The angle starts at zero, so the first particle sits at (0, radius).
	 */
	public static Orbit create(int radius) {
		Orbit orbit = new Orbit();
		orbit.radius = radius;
		// The angle is per instance and never reset, so sharing one Orbit between emitters
		// advances it for all of them.
		orbit.angle = 0f;
		return orbit;
	}

	@Override
	public void apply(ParticleEmitter emitter, ParticleState state, Vector3 position) {
		// Sine drives X and cosine drives Y, so the orbit starts at the top and runs toward
		// positive X.
		position.set(
				radius * MathUtil.sin(angle), 
				radius * MathUtil.cos(angle), 
				0f);
		
		// advance by a full turn spread over the emitter's particle count
		angle += 6.2831855f / emitter.maxCount;
	}

}
