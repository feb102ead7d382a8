/*
 * Approximates an ellipse by a closed polygon of evenly spaced points and fans it into
 * Bezier-segment triangles around the center for drawing. The factory adds size placeholder points
 * and lets reshape place them. Later reshape calls move the same point objects in place and patch
 * the cached mesh rather than rebuilding it.
 */
package com.elvovex.lib.font.shape;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.math2.Vector2;
import com.elvovex.lib.geometry.vertex.BezierSegment;

/**
 * Just a ellipse.
 * 
 *
 */
public final class Ellipse extends Polygon {

	public static Ellipse create(int size) {
		return create(size, 0, 0);
	}
	
	public static Ellipse create(int size, float x, float y) {
		return create(size, x, y, 1);
	}
	
	public static Ellipse create(int size, float x, float y, float radius) {
		return create(size, x, y, radius, radius);
	}
	
	public static Ellipse create(int size, float x, float y, float width, float height) {
		Ellipse ellipse = new Ellipse(true, size);
		for (int i = 0; i < size; i ++) {
			ellipse.addPoint(new Vector2());
		}
		ellipse.reshape(x, y, width, height);
		ellipse.setBounds(x, y, width, height);
		return ellipse;
	}

	public void reshape(float x, float y, float width, float height) {
		// Unchanged bounds skip the work. Because the bounds start at zero, a create request for
		// 0, 0, 0, 0 leaves every point at the origin.
		if (x != getMinX() || y != getMinY() || width != getWidth() || height != getHeight()) {
			int count = getCount();
			float halfWidth = width / 2;
			float halfHeight = height / 2;
			float centerX = x + halfWidth;
			float centerY = y + halfHeight;
			for (int i = 0, j = 0; i < count; i ++, j ++) {
				// 6.2831855f is 2π, so with count 16, point 4 gets angle π/2 and lands at
				// (centerX, centerY + halfHeight).
				float angle = i * 6.2831855f / count;
				getPoint(j).set((MathUtil.cos(angle) * halfWidth) + centerX, (MathUtil.sin(angle) * halfHeight) + centerY);
			}
			setBounds(x, y, width, height);
			if (mesh != null) {
				mesh.getFrame(0).getPoint1().set(centerX, centerY);
				mesh.setBounds(x, y, x + width, y + height);
			}
		}
	}
	
	//////////////////////////////////////////////////////////////////////////////

	private Mesh mesh;
	
	private Ellipse(boolean closed, int size) {
		super(closed, size);
	}

	@Override
	public Mesh getMesh() {
		if (mesh == null) {
			Vector2 center = new Vector2(getMinX() + (getWidth() / 2), getMinY() + (getHeight() / 2));
			// setup bezier triangles
			BezierSegment[] segments = new BezierSegment[getCount()];
			for (int i = 0; i < segments.length; i ++) {
				segments[i] = new BezierSegment(center, getPoint(i), getPoint((i + 1) % getCount()));
			}
			// create mesh from bezier segments
			mesh = new Mesh(segments);
			mesh.setBounds(getMinX(), getMinY(), getMinX() + getWidth(), getMinY() + getHeight());
		}
		return mesh;
	}

}
