package com.elvovex.lib.geometry.vertex;

import com.elvovex.lib.math2.Vector2;

/**
 * A segment of a shape's mesh: the triangle of its three points. The points are kept as given,
 * not copied.
 */
public class BezierSegment {

	public final Vector2 a;
	public final Vector2 b;
	public final Vector2 c;

	public BezierSegment(Vector2 a, Vector2 b, Vector2 c) {
		this.a = a;
		this.b = b;
		this.c = c;
	}

	public Vector2 getPoint1() {
		return a;
	}

	public Vector2 getPoint2() {
		return b;
	}

	public Vector2 getPoint3() {
		return c;
	}

}
