/*
 * Holds the triangles of a shape as Bezier segments plus a bounding box, and exposes them one by
 * one as frames of a FrameSource. As a Provider, its value is a copy, so consumers can change
 * points without touching the cached mesh.
 */
package com.elvovex.lib.font.shape;

import com.elvovex.lib.boot.app.config.core.Provider;
import com.elvovex.lib.boot.graphics.FrameSource;
import com.elvovex.lib.geometry.vertex.BezierSegment;

/**
 * The Mesh is a cache interface for the shapes, holding all segments to draw them.
 * 
 */
public final class Mesh implements Provider, FrameSource {

	public final static Mesh EMPTY = new Mesh();
	
	private BezierSegment[] segments;
	private float minX;
	private float minY;
	private float maxX;
	private float maxY;
	
	@Override
	public Object getValue() {
		return copy();
	}
	
	protected Mesh(BezierSegment... segments) {
		this.segments = segments;
	}
	
	/**
	 * Unlike Polygon.setBounds, this takes the max corner, not a width and height.
	 */
	protected void setBounds(float minX, float minY, float maxX, float maxY) {
		this.minX = minX;
		this.minY = minY;
		this.maxX = maxX;
		this.maxY = maxY;
	}
	
	public float getMaxX() {
		return maxX;
	}
	
	public float getMaxY() {
		return maxY;
	}

	@Override
	public BezierSegment getFrame(int i) {
		return segments[i];
	}
	
	@Override
	public int getFrameCount() {
		return segments.length;
	}

	public Mesh copy() {
		// An empty mesh, including the shared EMPTY, is returned as itself. Otherwise every point
		// is copied into new segments, which carry the same bounds.
		if (segments.length > 0) {
			// copy the Bezier segments
			BezierSegment[] copy = new BezierSegment[segments.length];
			for (int i = 0; i < segments.length; i ++) {
				copy[i] = new BezierSegment(segments[i].getPoint1().copy(), segments[i].getPoint2().copy(), segments[i].getPoint3().copy());
			}
			// create and return new mesh
			Mesh result = new Mesh(copy);
			result.setBounds(minX, minY, maxX, maxY);
			return result;
		}
		else return this;
	}

}
