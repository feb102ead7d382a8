package com.elrefen.app.campaign;

/** A weight distribution, which is used for various undulations of the map. */
abstract class Falloff {
	final MapGenerator world;

	Falloff(MapGenerator world) {
		this.world = world;
	}
	
	/** Returns the weight at the point. */
	public abstract double weightAt(double x, double y);
}
