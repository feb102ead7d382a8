package com.elrefen.app.campaign;

/**
 * This is a band along the longer side of a width by height area. The weight is 1 on the band's
 * middle line and falls to 0 at distance h/2 from it.
 */
abstract class BandFalloff extends Falloff {
	final MapGenerator world;
	final int width, height;

	BandFalloff(MapGenerator world, int width, int height) {
		super(world);
		this.world = world;
		this.width = width;
		this.height = height;
	}

	/** Returns a weight of 0 to 1, where 1 denotes the center line of the band and 0 denotes its edges. */
	@Override
	public double weightAt(double x, double y) {
		// a straight band of equal radius goes both east-west and north-south - so we need to get a unified coordinate system (based on the longer side)
		double m;
		double n;
		int w;
		int h;
		// When width equals height, the else branch is taken, so x and y are swapped.
		if (width > height) {
			// width is longer
			m = x;
			n = y;
			w = width;
			h = height;
		} else {
			// height is longer
			m = y;
			n = x;
			w = height;
			h = width;
		}

		double weight;
		// The weight reaches 0 at half the short side. For example, with h=10 and a point 2.5 from
		// the middle line, the weight is 1 - 2.5/5 = 0.5.
		double maxDistance = h / 2.0;
		if (n < maxDistance) {
			// quarter center disk
			double dx = m - maxDistance;
			double dy = n - maxDistance;
			weight = 1 - Math.sqrt(dx * dx + dy * dy) / maxDistance;
		} else if (n >= w - maxDistance) {
			// quarter center disk
			double dx = m - maxDistance;
			double dy = n - (w - maxDistance);
			weight = 1 - Math.sqrt(dx * dx + dy * dy) / maxDistance;
		} else {
			// middle belt band
			weight = 1 - Math.abs(m - maxDistance) / maxDistance;
		}
		
		// no negative values
		if (weight < 0) {
			// Points past h/2, including the rounded end caps, clamp to 0, which keeps the result
			// in the range 0 to 1.
			weight = 0;
		}
		
		return weight;
	}
}
