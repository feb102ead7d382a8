/*
 * Puts each particle at a random point: per axis, origin plus MathUtil.randomFloat() times range,
 * both fixed in create.
 */
package com.elvovex.lib.graphics.animation;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.math2.Vector3;

/*
 * Updater causing particles to drift and spread.
 * 
 */
public final class Drift implements Updater {

	private Vector3 origin;
	private Vector3 range;

	private Drift() {
	}
	
	public static Drift create(int originX, int originY, int originZ, int rangeX, int rangeY, int rangeZ) {
		Drift drift = new Drift();
		drift.origin = new Vector3(originX, originY, originZ);
		drift.range = new Vector3(rangeX, rangeY, rangeZ);
		return drift;
	}

	@Override
	public void apply(ParticleEmitter emitter, ParticleState state, Vector3 position) {
		// Overwrites the position and ignores emitter and state; an axis whose origin and range
		// are both zero, as createSpark's z, stays at 0.
		position.set(
				origin.getX() + MathUtil.randomFloat() * range.getX(), 
				origin.getY() + MathUtil.randomFloat() * range.getY(), 
				origin.getZ() + MathUtil.randomFloat() * range.getZ());
	}
	
}
