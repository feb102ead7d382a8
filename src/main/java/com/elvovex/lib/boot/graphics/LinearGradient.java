/*
 * Shades a point by where it falls along the line from start to end: start color before the start,
 * end color past the end, a per-channel mix between.
 */
package com.elvovex.lib.boot.graphics;

import com.elvovex.lib.math2.Vector2;

public class LinearGradient extends AbstractShader {

	// start
	private Vector2 start;
	private Vector2 direction;
	private float length;
	private int startColor;
	private int endColor;

	public LinearGradient(float startX, float startY, int startColor, float endX, float endY, int endColor) {
		this.start = new Vector2(startX, startY);
		this.direction = new Vector2(endX - startX, endY - startY);
		this.length = direction.length();
		if (length == 0.0f) {
			throw new RuntimeException("Distance cannot be 0!");
		}
		this.startColor = startColor;
		this.endColor = endColor;
	}
	
	@Override
	public int getColor(float x, float y) {
		// Projects the point onto the line and divides by its length; start (0,0), end (10,0),
		// point (5,3) gives 5, so p becomes 0.5.
		float scalar = direction.dot(x - start.getX(), y - start.getY()) / length;
		int color;
		if (scalar <= 0.0f) {
			color = startColor;
		} else if (scalar > length) {
			color = endColor;
		} else {
			float p = scalar / length;
			float ip = 1.0f - p;
			// Each term is truncated on its own, so a channel of 255 at both ends with p = 0.5
			// gives 127 + 127 = 254.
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
