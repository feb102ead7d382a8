/*
 * Turns the band weight into a steep plateau: 0.1 becomes 0.5, and 0.2 or more gives full weight
 * 1.
 */
package com.elrefen.app.campaign;

class ScaledBandFalloff extends BandFalloff {
	final MapGenerator world;
	final int radius, width;

	ScaledBandFalloff(MapGenerator world, int radius, int width) {
		super(world, width, radius);
		this.world = world;
		this.radius = radius;
		this.width = width;
	}

	/** Returns the band weight scaled by 5 and capped at 1. */
	@Override
	public double weightAt(double x, double y) {
		double weight = super.weightAt(x, y);
		weight *= 5;
		return (weight > 1 ? 1 : weight);
	}

}
