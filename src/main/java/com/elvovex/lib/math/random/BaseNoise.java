package com.elvovex.lib.math.random;

import java.util.Random;

/**
 * Two-dimensional gradient (Perlin) noise: smooth values in -1..1 that repeat every 256 units.
 * The gradients are fixed, so the same coordinates always give the same value; wrap SOURCE in an
 * OffsetFunction for varying noise.
 */
public final class BaseNoise implements Function2D {

	public static final Function2D SOURCE = new BaseNoise(0L);

	private static final double[][] GRADIENTS = {
		{ 1, 0 }, { -1, 0 }, { 0, 1 }, { 0, -1 },
		{ Math.sqrt(0.5), Math.sqrt(0.5) }, { -Math.sqrt(0.5), Math.sqrt(0.5) },
		{ Math.sqrt(0.5), -Math.sqrt(0.5) }, { -Math.sqrt(0.5), -Math.sqrt(0.5) }
	};

	/** The permutation of 0..255, twice, so indexes need no wrapping. */
	private final int[] permutation = new int[512];

	private BaseNoise(long seed) {
		int[] p = new int[256];
		for (int i = 0; i < p.length; i++) {
			p[i] = i;
		}
		Random random = new Random(seed);
		for (int i = p.length - 1; i > 0; i--) {
			int j = random.nextInt(i + 1);
			int t = p[i];
			p[i] = p[j];
			p[j] = t;
		}
		for (int i = 0; i < permutation.length; i++) {
			permutation[i] = p[i & 255];
		}
	}

	@Override
	public double evaluate(double x, double y) {
		int x0 = (int)Math.floor(x);
		int y0 = (int)Math.floor(y);
		double fx = x - x0;
		double fy = y - y0;
		int xi = x0 & 255;
		int yi = y0 & 255;

		double n00 = dot(xi, yi, fx, fy);
		double n10 = dot(xi + 1, yi, fx - 1, fy);
		double n01 = dot(xi, yi + 1, fx, fy - 1);
		double n11 = dot(xi + 1, yi + 1, fx - 1, fy - 1);

		double u = fade(fx);
		double v = fade(fy);
		double nx0 = n00 + u * (n10 - n00);
		double nx1 = n01 + u * (n11 - n01);
		// the largest possible value of a 2D gradient noise is sqrt(0.5): scale to -1..1
		return (nx0 + v * (nx1 - nx0)) / Math.sqrt(0.5);
	}

	private double dot(int xi, int yi, double dx, double dy) {
		double[] g = GRADIENTS[permutation[permutation[xi] + yi] & 7];
		return g[0] * dx + g[1] * dy;
	}

	private static double fade(double t) {
		return t * t * t * (t * (t * 6 - 15) + 10);
	}

}
