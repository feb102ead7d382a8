/*
 * Adapts a RoundedRectangle to the Shape interface: the factories build the wrapped rectangle, and
 * every query, including the mesh, is forwarded to it.
 */
package com.elvovex.lib.font.shape;

import com.elvovex.lib.math2.Vector;
import com.elvovex.lib.math2.Vector2;

public final class RoundedRectShape implements Shape {

	@Override
	public Vector getVertex(int index) {
		return getPoint(index);
	}
	
	/**
	 * unit() is radius 1 in a 1 by 1 box at the origin.
	 */
	public static RoundedRectShape unit() {
		return create(1);
	}
	
	public static RoundedRectShape create(float radius) {
		return create(radius, 0, 0, 1, 1);
	}

	public static RoundedRectShape create(float radius, float x, float y, float width, float height) {
		RoundedRectShape rect = new RoundedRectShape();
		rect.rect = RoundedRectangle.create(1, radius, x, y, width, height);
		return rect;
	}

	//////////////////////////////////////////////////////////////////////////////

	private RoundedRectangle rect;

	private RoundedRectShape() {
		// empty
	}
	
	/**
	 * The arguments go on to the wrapped rectangle in the same order, radius first.
	 */
	public void update(float radius, float x, float y, float width, float height) {
		rect.setBoundsWithRadius(radius, x, y, width, height);
	}

	public Vector2 getPoint(int i) {
		return rect.getPoint(i);
	}

	@Override
	public int getCount() {
		return rect.getCount();
	}

	@Override
	public boolean isEnabled() {
		return rect.isEnabled();
	}

	@Override
	public Mesh getMesh() {
		return rect.getMesh();
	}

}
