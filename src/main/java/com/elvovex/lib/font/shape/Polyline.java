package com.elvovex.lib.font.shape;

import com.elvovex.lib.math2.Vector2;

/**
 * A polyline is a shape built from an arbitrary list of points.
 * 
 */
public final class Polyline extends Polygon {

	/**
	 * Creates an empty polyline; points are added with the addPoint method.
	 * @param size, expected number of points
	 * @param closed, should the shape be a closed polygon
	 */
	public static Polyline create(int size, boolean closed) {
		// Starts with no points, so the bounds come from an empty list until points are added.
		return fromArrays(null, null, closed, size);
	}
	
	//////////////////////////////////////////////////////////////////////////////
	
	private static Polyline fromArrays(float[] x, float[] y, boolean closed, int size) {
		// Lengths are checked only when both arrays are given.
		if ((x != null && y != null) && x.length != y.length) throw new RuntimeException("Sizes don't match for x and y arrays.");
		Polyline path = new Polyline(closed, size);
		if (x != null) {
			for (int i = 0; i < x.length; i ++) {
				path.addPoint(new Vector2(x[i], y[i]));
			}
		}
		path.updateBounds();
		return path;
	}

	private Mesh mesh;

	private Polyline(boolean closed, int size) {
		super(closed, size);
	}

	/**
	 * Each added point recomputes the bounds and drops the cached mesh, so the next getMesh
	 * re-triangulates.
	 */
	@Override
	public void addPoint(Vector2 point) {
		super.addPoint(point);
		updateBounds();
		mesh = null;
	}

	/**
	 * Re-triangulated lazily after any change.
	 */
	@Override
	public Mesh getMesh() {
		if (mesh == null) {
			mesh = triangulate();
			// Fewer than 3 points give the shared Mesh.EMPTY, which must not be modified.
			if (mesh != Mesh.EMPTY) mesh.setBounds(getMinX(), getMinY(), getMinX() + getWidth(), getMinY() + getHeight());
		}
		return mesh;
	}

}
