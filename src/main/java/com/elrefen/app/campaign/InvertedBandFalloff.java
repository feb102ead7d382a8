package com.elrefen.app.campaign;

class InvertedBandFalloff extends BandFalloff {
	final MapGenerator world;
	final int radius, width;

	InvertedBandFalloff(MapGenerator world, int radius, int width) {
		super(world, width, radius);
		this.world = world;
		this.radius = radius;
		this.width = width;
	}

	/** Returns a weight of 0 to 1, where 1 denotes the edges of the band and 0 denotes its center line. */
	@Override
	public double weightAt(double x, double y) {
		// Because the base weight is clamped to the range 0 to 1, the result also stays in 0 to 1.
		return 1 - super.weightAt(x, y); // inverse of band
	}

}
