/*
 * Uniform weight distribution: every point of the map gets full weight 1.
 */
package com.elrefen.app.campaign;

class UnitFalloff extends Falloff {
	final MapGenerator world;

	UnitFalloff(MapGenerator world) {
		super(world);
		this.world = world;
	}
	
	@Override
	public double weightAt(double x, double y) {
		// always max
		return 1.0;
	}

}
