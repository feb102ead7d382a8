/*
 * Base for point-list shapes. It keeps the points, a bounding box stored as a min corner plus a
 * size, and a closed flag that doubles as the enabled state. Subclasses add points, set or
 * recompute the bounds, and call triangulate from their getMesh to turn the outline into triangle
 * segments.
 */
package com.elvovex.lib.font.shape;

import com.elvovex.lib.math2.Vector;
import com.elvovex.lib.math2.Vector2;
import com.elvovex.lib.geometry.vertex.BezierSegment;
import com.elvovex.lib.geometry.triangulation.EarClipper;
import java.util.ArrayList;
import java.util.List;

/**
 * A Polygon is a generic shape that should be used when the shape of the object is more special. Many classes
 * are based on this class such as Glyph, Polyline, Ellipse, etc. 
 * 
 */
public abstract class Polygon implements Shape {

	private float minX;
	private float minY;
	private float width;
	private float height;
	
	private boolean closed;
	private List points;
	
	@Override
	public Vector getVertex(int index) {
		return getPoint(index);
	}
	
	protected Polygon(boolean closed, int size) {
		this.closed = closed;
		points = new ArrayList();
	}
	
	protected void setBounds(float x, float y, float width, float height) {
		this.minX = x;
		this.minY = y;
		this.width = width;
		this.height = height;
	}

	protected void addPoint(Vector2 point) {
		points.add(point);
	}

	public Vector2 getPoint(int index) {
		return (Vector2) points.get(index);
	}

	/**
	 * With no points, the mins stay at Float.MAX_VALUE, and width and height overflow to negative
	 * infinity, so an empty polygon has no usable bounds.
	 */
	protected void updateBounds() {
		minX = Float.MAX_VALUE;
		minY = Float.MAX_VALUE;
		
		float maxX = -Float.MAX_VALUE;
		float maxY = -Float.MAX_VALUE;
		
		for (int i = 0; i < this.points.size(); i ++) {
			float x = ((Vector2) this.points.get(i)).getX();
			float y = ((Vector2) this.points.get(i)).getY();
			if(x < minX)
				minX = x;
			if(y < minY)
				minY = y;
			if(x > maxX)
				maxX = x;
			if(y > maxY)
				maxY = y;
		}
		this.width = maxX - minX;
		this.height = maxY - minY;
	}
	
	public float getMinX() {
		return minX;
	}
	
	public float getMinY() {
		return minY;
	}
	
	public float getWidth() {
		return width;
	}
	
	public float getHeight() {
		return height;
	}
	
	@Override
	public boolean isEnabled() {
		return closed;
	}

	@Override
	public int getCount() {
		return points.size();
	}
	
	/** Returns a deep copy of this shape's mesh. */
	public final Mesh copyMesh() {
		return getMesh().copy();
	}
	
	protected final Mesh triangulate() {
		Mesh mesh;
		if (points.size() >= 3) {
			EarClipper earClipper = new EarClipper(points.size());
		    List result = earClipper.triangulate(points);
		    // The ear clipper returns a flat list in which each run of three points is one
		    // triangle, so 6 entries become 2 segments. Below 3 points the shared Mesh.EMPTY comes
		    // back, and callers must leave it unmodified.
		    BezierSegment[] triangles = new BezierSegment[result.size() / 3];
			for (int i = 0; i < result.size(); i += 3) {
				triangles[i/3] = new BezierSegment((Vector2)result.get(i), (Vector2)result.get(i + 1), (Vector2)result.get(i + 2));
			}
			mesh = new Mesh(triangles);
		}
		else mesh = Mesh.EMPTY;
		return mesh;
	}

}
