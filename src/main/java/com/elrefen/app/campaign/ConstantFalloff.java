/*
 * Flat falloff that returns full weight 1.0 at every point, whatever the coordinates.
 */
package com.elrefen.app.campaign;

class ConstantFalloff extends Falloff {
	final MapGenerator world;

	ConstantFalloff(MapGenerator world) {
		super(world);
		this.world = world;
	}
	
	@Override
	public double weightAt(double x, double y) {
		// always max
		return 1.0;
	}

}
