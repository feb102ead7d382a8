package com.elvovex.lib.graphics.animation;

/**
 * Interface for scaling a particle.
 * 
 */
public interface Scaling {
	
	/**
	 * Horizontal scale factor for one particle; 1.0 means unscaled.
	 */
	public float getScaleX(ParticleEmitter emitter, ParticleState state);
	
	public float getScaleY(ParticleEmitter emitter, ParticleState state);

}
