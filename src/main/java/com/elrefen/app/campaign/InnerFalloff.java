package com.elrefen.app.campaign;

class InnerFalloff extends BandFalloff {
	final MapGenerator world;
	final int radius, width;
	final double centerX, centerY;

	InnerFalloff(MapGenerator world, int radius, int width, double centerX, double centerY) {
		super(world, width, radius);
		this.world = world;
		this.radius = radius;
		this.width = width;
		this.centerX = centerX;
		this.centerY = centerY;
	}

	/** Returns the band weight, lowered around the center point. */
	@Override
	public double weightAt(double x, double y) {
		double weight = super.weightAt(x, y);
		
		// also add falloff from center
		double dx = centerX - x;
		double dy = centerY - y;
		double distance = Math.sqrt(dx * dx + dy * dy);

		// The spread is 14/128 of radius. For example, radius 128 gives a spread of 14.
		double spread = 14.0 * radius / 128;
		if (distance < spread) {
			// Inside the spread, the weight is replaced by d², which is 0 at the center and 1 at
			// the edge. This carves a hole into the band.
			weight = (distance / spread * (distance / spread)); // squared increase
		}
		
		return weight;
	}

}
