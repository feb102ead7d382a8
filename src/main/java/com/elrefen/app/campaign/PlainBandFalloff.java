package com.elrefen.app.campaign;

/**
 * Adds nothing to BandFalloff; it only fixes the argument order to radius, then width.
 */
class PlainBandFalloff extends BandFalloff {
	final MapGenerator world;
	final int radius, width;

	PlainBandFalloff(MapGenerator world, int radius, int width) {
		super(world, width, radius);
		this.world = world;
		this.radius = radius;
		this.width = width;
	}

	/** Returns a weight of 0 to 1, where 1 denotes the center line of the band and 0 denotes its edges. */
	@Override
	public double weightAt(double x, double y) {
		return super.weightAt(x, y);
	}

}
