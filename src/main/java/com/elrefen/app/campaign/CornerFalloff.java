package com.elrefen.app.campaign;

/**
 * Sums a central bump and four corner bumps, each shaped as sqrt(1 - distance/radius), then caps
 * the total at 1.
 */
class CornerFalloff extends Falloff {
	final MapGenerator world;
	final int width, height;

	CornerFalloff(MapGenerator world, int width, int height) {
		super(world);
		this.world = world;
		this.width = width;
		this.height = height;
	}

	/** Returns a weight of 0 to 1, raised around the center and around the four corners. */
	@Override
	public double weightAt(double x, double y) {
		// unify the coordinate system (based on the longer side)
		double m;
		double n;
		int w;
		int h;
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

		double weight = 0;

		// center corner
		double radius = width / 2.5;
		// w / 2 and h / 2 use integer division. For example, w=9 gives a center at 4, not 4.5.
		double dx = n - w / 2;
		double dy = m - h / 2;
		double distance = Math.sqrt(dx * dx + dy * dy);
		if (distance < radius) {
			weight += Math.sqrt(1.0 - distance / radius);
		}

		// side corners
		double cornerRadius = width / 2.25;
		for (int i = 0; i < 4; i++) {
			// The bits of i pick a corner: 0 → (0,0), 1 → (w-1,0), 2 → (0,h-1), 3 → (w-1,h-1).
			int x1 = i & 1;
			int y1 = i >> 1;
			
			double dx2 = n - x1 * (w - 1);
			double dy2 = m - y1 * (h - 1);
			
			double distance2 = Math.sqrt(dx2 * dx2 + dy2 * dy2);
			if (distance2 < cornerRadius) {
				weight += Math.sqrt(1.0 - distance2 / cornerRadius);
			}
		}
		

		// no overage
		if (weight > 1) {
			// Where bumps overlap, the sum can exceed 1, so it is clamped here.
			weight = 1;
		}
		
		return weight;
	}

}
