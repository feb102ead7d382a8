package com.elvovex.lib.geom;

import com.elvovex.lib.math.HashUtil;
import com.elvovex.lib.a.task.ObjectSerializer;

public final class IntDimension implements Dimension {

	// codec
	public static final ObjectSerializer intCodec = new IntDimensionCodec();
	public static final ObjectSerializer shortCodec = new ShortDimensionCodec();

	// *** fields ***

	int width, height;

	// *** methods ***

	/** Returns a copy of this dimension. */
	@Override
	public Object getValue() {
		return copy();
	}

	/** An internal constructor to create uninitialized objects. */
	IntDimension() {
		// uninitialized
	}

	/** Returns a zero dimension (0x0). */
	public static IntDimension zero() {
		return of(0, 0);
	}

	/** Creates a dimension of the given width and height. */
	public static IntDimension of(int width, int height) {
		IntDimension dimension = new IntDimension();
		dimension.width = width;
		dimension.height = height;
		return dimension;
	}

	/** The height-value. */
	public int getHeight() {
		return height;
	}

	public void setSize(int width, int height) {
		this.setWidth(width);
		this.setHeight(height);
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	/** Returns a hash code. */
	@Override
	public int hashCode() {
		return HashUtil.mixIntPair(width, height);
	}

	/** Compares for equality. */
	@Override
	public boolean equals(Object o) {
		boolean result = false;
		if (o != null && o instanceof IntDimension) {
			IntDimension p = (IntDimension) o;
			result = matches(p.width, p.height);
		}
		return result;
	}

	/** Returns if the dimension is width x height. */
	public boolean matches(int width, int height) {
		return (width == this.width && height == this.height);
	}

	/** Returns a nice representation of this dimension. */
	@Override
	public String toString() {
		return width + "x" + height;
	}

	/** Returns a copy of this instance. */
	public IntDimension copy() {
		return of(this.width, this.height);
	}

}
