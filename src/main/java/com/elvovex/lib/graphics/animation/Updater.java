package com.elvovex.lib.graphics.animation;

import com.elvovex.lib.math2.Vector3;

/**
 * Updater interface to update particle position.
 * 
 */
public interface Updater {

	/**
	 * Apply the updater by updating the position based on the state.
	 */
	void apply(ParticleEmitter emitter, ParticleState state, Vector3 position);

}
