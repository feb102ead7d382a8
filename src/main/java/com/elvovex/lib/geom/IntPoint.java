package com.elvovex.lib.geom;

import com.elvovex.lib.math.HashUtil;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * An integer point (x, y).
 */
public final class IntPoint implements Point {

	// codec
	public static final ObjectSerializer intCodec = new IntPointCodec();
	public static final ObjectSerializer shortCodec = new ShortPointCodec();

	// *** fields ***

	int x, y;

	// *** methods ***

	/** Returns a copy of this point. */
	@Override
	public Object getValue() {
		return copy();
	}

	/** An internal constructor to create uninitialized objects. */
	IntPoint() {
		// uninitialized
	}

	/** Returns an initial position (0, 0). */
	public static IntPoint origin() {
		return of(0, 0);
	}

	/** Create the point of position (x, y). */
	public static IntPoint of(int x, int y) {
		IntPoint point = new IntPoint();
		point.x = x;
		point.y = y;
		return point;
	}

	/** The x-value. */
	public int getX() {
		return x;
	}

	/** The y-value. */
	public int getY() {
		return y;
	}

	/** Changes the position. */
	public void set(IntPoint p) {
		this.set(p.getX(), p.getY());
	}

	/** Changes the position. */
	public void set(int x, int y) {
		this.x = x;
		this.y = y;
	}

	/** Returns the distance squared to another position. */
	public long distanceSquared(IntPoint p) {
		return distanceSquaredTo(p.x, p.y);
	}

	/** Returns the distance squared to another position (x,y). */
	public long distanceSquaredTo(int x, int y) {
		long dx = this.x - x, dy = this.y - y;
		return dx * dx + dy * dy;
	}

	/** Returns a hash code. */
	@Override
	public int hashCode() {
		return HashUtil.mixIntPair(x, y);
	}

	/** Compares for equality. */
	@Override
	public boolean equals(Object o) {
		boolean result = false;
		if (o != null && o instanceof IntPoint) {
			IntPoint p = (IntPoint) o;
			result = isAt(p.x, p.y);
		}
		return result;
	}

	/** Returns if the point is at (x, y). */
	public boolean isAt(int x, int y) {
		return x == this.x && y == this.y;
	}

	/** Returns a nice representation of this point. */
	@Override
	public String toString() {
		return "(" + x + ", " + y + ")";
	}

	/** Returns a copy of this instance. */
	public IntPoint copy() {
		return of(this.x, this.y);
	}

}
