package com.elrefen.app.campaign;

class CenterFalloff extends BandFalloff {
	final MapGenerator world;
	final int radius, width;
	final double centerX, centerY;

	CenterFalloff(MapGenerator world, int radius, int width, double centerX, double centerY) {
		super(world, width, radius);
		this.world = world;
		this.radius = radius;
		this.width = width;
		this.centerX = centerX;
		this.centerY = centerY;
	}

	/** Returns the inverted band weight, raised around the center point. */
	@Override
	public double weightAt(double x, double y) {
		double weight = 1 - super.weightAt(x, y); // inverse of band
		
		// also add falloff from center
		double dx = centerX - x;
		double dy = centerY - y;
		double distance = Math.sqrt(dx * dx + dy * dy);
		
		// The spread is 8/128 of radius. For example, radius 256 gives a spread of 16.
		double spread = 8.0 * radius / 128;
		if (distance < spread) {
			// Inside the spread, the band value is replaced by 1 - 2d², where d = distance/spread.
			// The weight hits 0 at d ≈ 0.707, so the result is a peak at the center.
			weight = 1 - (distance / spread * (2 * (distance / spread)));
			if (weight < 0) {
				weight = 0;
			}
		}
		
		return weight;
	}

}
