/*
 * Holds one particle's position, velocity, acceleration and age in package-visible fields; the
 * position getters read position, so it must be set before they are called.
 */
package com.elvovex.lib.graphics.animation;

import com.elvovex.lib.math2.Vector3;

/**
 * State of the particle.
 * 
 */
public final class ParticleState {

	Vector3 position;
	Vector3 velocity;
	Vector3 acceleration;
	int age;

	public float getPositionX() {
		return position.getX();
	}

	public float getPositionY() {
		return position.getY();
	}

	public float getPositionZ() {
		return position.getZ();
	}

	public int getAge() {
		return age;
	}

}
