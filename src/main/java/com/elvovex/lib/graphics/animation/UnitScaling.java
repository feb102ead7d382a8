package com.elvovex.lib.graphics.animation;

/*
 * Particle scaling implementation for no scaling (all factors are 1.0). 
 * 
 */
public final class UnitScaling implements Scaling {

	private UnitScaling() {
	}
	
	/**
	 * Each call returns a new instance; the class holds no state, so instances are
	 * interchangeable.
	 */
	public static UnitScaling create() {
		return new UnitScaling();
	}
	
	@Override
	public float getScaleX(ParticleEmitter emitter, ParticleState state) {
		// Constant factor regardless of emitter or particle state.
		return 1.0f;
	}

	@Override
	public float getScaleY(ParticleEmitter emitter, ParticleState state) {
		return 1.0f;
	}
	
}
