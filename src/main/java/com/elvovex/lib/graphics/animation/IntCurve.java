package com.elvovex.lib.graphics.animation;

/**
 * Curve used to render values during the particle effect.
 * 
 */
public interface IntCurve {
	
	/**
	 * Integer value for a particle at its current state, such as a packed color.
	 */
	int valueAt(ParticleEmitter emitter, ParticleState state);
	
}
