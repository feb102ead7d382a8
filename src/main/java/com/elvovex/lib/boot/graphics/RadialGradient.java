/*
 * Shades a point by its distance from a center: the start color at the center, fading per channel
 * to the end color at the radius and beyond.
 */
package com.elvovex.lib.boot.graphics;

import com.elvovex.lib.math.MathUtil;

public class RadialGradient extends AbstractShader {

	// start
	private float centerX;
	private float centerY;
	private float radius;
	private int startColor;
	private int endColor;

	public RadialGradient(float centerX, float centerY, float radius, int startColor, int endColor) {
		this.centerX = centerX;
		this.centerY = centerY;
		this.radius = radius;
		if (radius == 0.0f) {
			throw new RuntimeException("Radius cannot be 0.");
		}
		this.startColor = startColor;
		this.endColor = endColor;
	}
	
	@Override
	public int getColor(float x, float y) {
		float dx = x - centerX;
		float dy = y - centerY;
		float p = MathUtil.sqrt(dx * dx + dy * dy);
		int color;
		// Center (0,0), radius 10: point (3,4) is 5 away, so p becomes 0.5 and each channel is
		// half start, half end.
		if (p > radius) {
			color = endColor;
		} else {
			p = p / radius;
			float ip = 1.0f - p;
			// Each channel sum stays at most 255, so the shifted sums never carry into the next
			// channel.
			color = +((int)(ip * ((startColor & 0xFF000000) >>> 24)) << 24) + 
					+((int)(p * ((endColor & 0xFF000000) >>> 24)) << 24) + 
					+((int)(ip * ((startColor & 0x00FF0000) >>> 16)) << 16) + 
					+((int)(p * ((endColor & 0x00FF0000) >>> 16)) << 16) + 
					+((int)(ip * ((startColor & 0x0000FF00) >>> 8)) << 8) + 
					+((int)(p * ((endColor & 0x0000FF00) >>> 8)) << 8) + 
					+((int)(ip * ((startColor & 0x000000FF) >>> 0)) << 0) + 
					+((int)(p * ((endColor & 0x000000FF) >>> 0)) << 0);			
		}
		return color;
	}	
}
