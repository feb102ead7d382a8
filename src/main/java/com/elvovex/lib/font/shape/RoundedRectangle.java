/*
 * Builds a closed polygon that approximates a rectangle with circular corners, and lazily builds a
 * triangle mesh that fills it. The factories allocate (segments+1)*4 placeholder points and then
 * call setBounds2, which reuses the stored radius. setBoundsWithRadius places each corner's points
 * on a quarter arc and, if a mesh exists, moves its inner corners. getMesh triangulates the
 * current points once and caches the result, so it depends on the points already being positioned.
 */
package com.elvovex.lib.font.shape;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.math2.Vector2;
import com.elvovex.lib.geometry.vertex.BezierSegment;

/**
 * A rounded rectangle.
 * 
 */
public final class RoundedRectangle extends Polygon {

	/** The mesh only created if needed. */
	private Mesh mesh = null;
	
	/** The radius. */
	private float radius;

	
	private RoundedRectangle(boolean closed, int count) {
		super(closed, count);
	}
	
	
	public static RoundedRectangle ofSegments(int segments) {
		return ofRadius(segments, 1);
	}
	
	public static RoundedRectangle ofRadius(int segments, float radius) {
		return create(segments, radius, 0, 0, 1, 1);
	}
	
	public static RoundedRectangle create(int segments, float radius, float x, float y, float width, float height) {
		// Each corner gets segments+1 points, so segments 2 gives 12 points, three per corner, and
		// steps below is always at least 1.
		if(segments<=0) throw new RuntimeException("Segments needs to be greater than 0.");
		
		// create the polygon
		int count = (segments+1) * 4;
		// Points start as zero vectors, because setBoundsWithRadius only rewrites existing points
		// through getPoint.
		RoundedRectangle rounded = new RoundedRectangle(true, count);
		// The radius is stored first because setBounds2 reads it back through getRadius.
		rounded.radius = radius;
		for(int i=0; i<count; i++) {
			// points are positioned by setBounds2 below
			rounded.addPoint(new Vector2());
		}
		
		// calculate the rectangle points
		rounded.setBounds2(x, y, width, height);
		
		return rounded;
	}

	
	public void setBounds2(float x, float y, float width, float height) {
		// Only position and size change; the current radius is kept.
		this.setBoundsWithRadius(x, y, width, height, getRadius());
	}
	
	/**
	 * Recomputes only when position, size or radius differs from the current values, then sets the
	 * polygon bounds and patches any existing mesh.
	 */
	public void setBoundsWithRadius(float x, float y, float width, float height, float radius) {
		// check for change
		if(x!=getMinX() || y!=getMinY() || width!=getWidth() || height!=getHeight() || radius!=this.getRadius()) {
			
			// steps is the arc step count per corner; 12 points give steps 2, so angles advance by
			// half a quarter turn.
			this.radius = radius;
			
			// calculate the rectangle points (each corner is a quarter turn, angles in radians)
			int steps = this.getCount()/4 - 1;
			
			// upper left
			float centerX = x + radius;
			float centerY = y + radius;
			// index runs from 0 to count-1 around the outline, with each arc ending where the next
			// straight edge begins.
			int index = 0;
			for(int i=0; i<=steps; i++) {
				// The arc runs from angle pi, at (x, y+radius), to 3pi/2, at (x+radius, y).
				float angle = i * 1.5707964f / steps + 3.1415927f;
				this.getPoint(index).set(
					MathUtil.cos(angle) * radius + centerX, 
					MathUtil.sin(angle) * radius + centerY
				);
				index++;
			}
			
			// upper right
			centerX = x + width - radius;
			centerY = y + radius;
			for(int i=0; i<=steps; i++) {
				// The arc starts at 3pi/2, at (x+width-radius, y), and ends on the right edge.
				float angle = i * 1.5707964f / steps + 4.712389f;
				this.getPoint(index).set(
					MathUtil.cos(angle) * radius + centerX, 
					MathUtil.sin(angle) * radius + centerY
				);
				index++;
			}
			
			// lower right
			centerX = x + width - radius;
			centerY = y + height - radius;
			for(int i=0; i<=steps; i++) {
				// The arc runs from angle 0, at (x+width, y+height-radius), to pi/2 on the bottom
				// edge.
				float angle = i * 1.5707964f / steps + 0.0f;
				this.getPoint(index).set(
					MathUtil.cos(angle) * radius + centerX, 
					MathUtil.sin(angle) * radius + centerY
				);
				index++;
			}
			
			// lower left
			centerX = x + radius;
			centerY = y + height - radius;
			for(int i=0; i<=steps; i++) {
				// The arc runs from pi/2, at (x+radius, y+height), to pi on the left edge, and the
				// closing edge returns to point 0.
				float angle = 1.5707964f + i * 1.5707964f / steps;
				this.getPoint(index).set(
					MathUtil.cos(angle) * radius + centerX, 
					MathUtil.sin(angle) * radius + centerY
				);
				index++;
			}
			
			// set bounds of outer polygon
			this.setBounds(x, y, width, height);
			
			// set mesh
			if(mesh!=null) {
				// The existing mesh is patched rather than rebuilt, by moving its inner-rectangle
				// corners.
				mesh.getFrame(0).getPoint1().set(x + radius, y + radius);
				mesh.getFrame(0).getPoint2().set(x + width - radius, y + radius);
				mesh.getFrame(1).getPoint2().set(x + width - radius, y + height - radius);
				mesh.getFrame(0).getPoint3().set(x + radius, y + height - radius);
				// Unlike this.setBounds, the mesh takes the maximum corner, not width and height.
				mesh.setBounds(x, y, x + width, y + height);
			}
		}
	}
	
	public float getRadius() {
		return radius;
	}
	
	@Override
	public Mesh getMesh() {
		// The mesh is built once; later bound changes only patch it in setBoundsWithRadius.
		if(mesh==null) {
			// calculate the mesh
			int steps = this.getCount()/4 - 1;
			
			// get the bounds
			float x = this.getMinX();
			float y = this.getMinY();
			float width = this.getWidth();
			float height = this.getHeight();
			float radiusX = radius;
			float radiusY = radius;
			
			// There are two center triangles, one triangle per outline point and four bridging
			// triangles, so 12 points give 18 slots.
			BezierSegment[] segment = new BezierSegment[this.getCount() + 2 + 4];
			
			// create the center mesh triangle area
			Vector2 upperLeft = new Vector2(x + radiusX, y + radiusY);
			Vector2 upperRight = new Vector2(x + width - radiusX, y + radiusY);
			Vector2 lowerRight = new Vector2(x + width - radiusX, y + height - radiusY);
			Vector2 lowerLeft = new Vector2(x + radiusX, y + height - radiusY);
			
			// The inner rectangle between the arc centers is split along its upper-right to
			// lower-left diagonal.
			segment[0] = new BezierSegment(upperLeft, upperRight, lowerLeft);
			segment[1] = new BezierSegment(upperRight, lowerRight, lowerLeft);
			
			// create the border mesh triangle areas
			int index = 2;
			
			int counter = 0;
			// upper left
			for(int i=0; i<=steps; i++) {
				// This fans out from the corner center over consecutive points, and the last pass
				// reaches the first point of the next corner.
				segment[index] = new BezierSegment(this.getPoint(counter), this.getPoint(counter+1), upperLeft);
				counter++;
				index++;
			}

			// Together with the previous triangle, this fills the strip between the top edge and
			// the inner rectangle.
			segment[index] = new BezierSegment(this.getPoint(counter), upperRight, upperLeft);
			index++;

			// upper right
			for(int i=0; i<=steps; i++) {
				segment[index] = new BezierSegment(this.getPoint(counter), this.getPoint(counter+1), upperRight);
				counter++;
				index++;
			}
			
			segment[index] = new BezierSegment(this.getPoint(counter), lowerRight, upperRight);
			index++;

			// lower right
			for(int i=0; i<=steps; i++) {
				segment[index] = new BezierSegment(this.getPoint(counter), this.getPoint(counter+1), lowerRight);
				counter++;
				index++;
			}
			
			segment[index] = new BezierSegment(this.getPoint(counter), lowerLeft, lowerRight);
			index++;

			// lower left
			for(int i=0; i<=steps; i++) {
				// The modulo wraps the last point's successor back to point 0, closing the ring.
				segment[index] = new BezierSegment(this.getPoint(counter), this.getPoint((counter+1)%this.getCount()), lowerLeft);
				counter++;
				index++;
			}

			// Together with the last lower-left triangle, this fills the left strip.
			segment[index] = new BezierSegment(this.getPoint(0), upperLeft, lowerLeft);
			index++;

			// create the mesh
			this.mesh = new Mesh(segment);
			
			// set the bounds
			mesh.setBounds(getMinX(), getMinY(), getMinX() + getWidth(), getMinY() + getHeight());
		}
		return mesh;
	}
	
}
