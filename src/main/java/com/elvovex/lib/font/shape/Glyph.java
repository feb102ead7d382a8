/*
 * Builds fixed polygon outlines for a few symbol characters, scaled into the box given by x, y,
 * width and height, and triangulates them lazily into a cached mesh. The shorter factories narrow
 * down to the five-argument forChar. It picks an outline by switch, places each corner on a grid
 * of thirds, halves or quarters of the box and records the box as bounds. Points are added only
 * while building, so the cached mesh never needs invalidating.
 */
package com.elvovex.lib.font.shape;

import com.elvovex.lib.math2.Vector2;

/**
 * Look-up class for special characters that can be either used as highly scalable images
 * or whatever you want.
 * 
 */
public final class Glyph extends Polygon {
	
	public static Glyph forChar(char c) {
		return forChar(c, 0, 0);
	}
	
	public static Glyph forChar(char c, float x, float y) {
		return forChar(c, x, y, 1, 1);
	}
	
	/**
	 * Coordinates are x plus a fraction of width and y plus a fraction of height; forChar('-', 0,
	 * 0, 3, 3) gives the bar (0,1), (3,1), (3,2), (0,2).
	 */
	public static Glyph forChar(char c, float x, float y, float width, float height) {
		Glyph glyph;
		switch (c) {
		case '-':
			glyph = new Glyph(true, 4);
			glyph.addPoint(new Vector2(0*width/3.0f + x, 1*height/3.0f + y));
			glyph.addPoint(new Vector2(3*width/3.0f + x, 1*height/3.0f + y));
			glyph.addPoint(new Vector2(3*width/3.0f + x, 2*height/3.0f + y));
			glyph.addPoint(new Vector2(0*width/3.0f + x, 2*height/3.0f + y));
			glyph.setBounds(x, y, width, height);
			break;
		// The plus sign walks the 12 outer corners of a cross whose arms are the middle third of
		// the box in each direction.
		case '+':
			glyph = new Glyph(true, 12);
			glyph.addPoint(new Vector2(1*width/3.0f + x, 0*height/3.0f + y));
			glyph.addPoint(new Vector2(2*width/3.0f + x, 0*height/3.0f + y));
			glyph.addPoint(new Vector2(2*width/3.0f + x, 1*height/3.0f + y));
			glyph.addPoint(new Vector2(3*width/3.0f + x, 1*height/3.0f + y));
			glyph.addPoint(new Vector2(3*width/3.0f + x, 2*height/3.0f + y));
			glyph.addPoint(new Vector2(2*width/3.0f + x, 2*height/3.0f + y));
			glyph.addPoint(new Vector2(2*width/3.0f + x, 3*height/3.0f + y));
			glyph.addPoint(new Vector2(1*width/3.0f + x, 3*height/3.0f + y));
			glyph.addPoint(new Vector2(1*width/3.0f + x, 2*height/3.0f + y));
			glyph.addPoint(new Vector2(0*width/3.0f + x, 2*height/3.0f + y));
			glyph.addPoint(new Vector2(0*width/3.0f + x, 1*height/3.0f + y));
			glyph.addPoint(new Vector2(1*width/3.0f + x, 1*height/3.0f + y));
			glyph.setBounds(x, y, width, height);
			break;
		// An arrow of 6 points on a half grid: the tip sits at the right edge at mid-height and
		// the notch at the box center.
		case '>':
			glyph = new Glyph(true, 6);
			glyph.addPoint(new Vector2(0*width/2.0f + x, 0*height/2.0f + y));
			glyph.addPoint(new Vector2(1*width/2.0f + x, 0*height/2.0f + y));
			glyph.addPoint(new Vector2(2*width/2.0f + x, 1*height/2.0f + y));
			glyph.addPoint(new Vector2(1*width/2.0f + x, 2*height/2.0f + y));
			glyph.addPoint(new Vector2(0*width/2.0f + x, 2*height/2.0f + y));
			glyph.addPoint(new Vector2(1*width/2.0f + x, 1*height/2.0f + y));
			glyph.setBounds(x, y, width, height);
			break;
		// Mirror of the right arrow: the tip is at the left edge at mid-height and the notch at
		// the center.
		case '<':
			glyph = new Glyph(true, 6);
			glyph.addPoint(new Vector2(1*width/2.0f + x, 0*height/2.0f + y));
			glyph.addPoint(new Vector2(2*width/2.0f + x, 0*height/2.0f + y));
			glyph.addPoint(new Vector2(1*width/2.0f + x, 1*height/2.0f + y));
			glyph.addPoint(new Vector2(2*width/2.0f + x, 2*height/2.0f + y));
			glyph.addPoint(new Vector2(1*width/2.0f + x, 2*height/2.0f + y));
			glyph.addPoint(new Vector2(0*width/2.0f + x, 1*height/2.0f + y));
			glyph.setBounds(x, y, width, height);
			break;
		// The letter shape uses thirds for x, plus a half-width point for the top and bottom
		// notches, and quarters for y, so its side notches sit at mid-height.
		case 'x':
			glyph = new Glyph(true, 12);
			glyph.addPoint(new Vector2(0*width/3.0f + x, 0*height/4.0f + y));
			glyph.addPoint(new Vector2(1*width/3.0f + x, 0*height/4.0f + y));
			glyph.addPoint(new Vector2(1*width/2.0f + x, 1*height/4.0f + y));
			glyph.addPoint(new Vector2(2*width/3.0f + x, 0*height/4.0f + y));
			glyph.addPoint(new Vector2(3*width/3.0f + x, 0*height/4.0f + y));
			glyph.addPoint(new Vector2(2*width/3.0f + x, 2*height/4.0f + y));
			glyph.addPoint(new Vector2(3*width/3.0f + x, 4*height/4.0f + y));
			glyph.addPoint(new Vector2(2*width/3.0f + x, 4*height/4.0f + y));
			glyph.addPoint(new Vector2(1*width/2.0f + x, 3*height/4.0f + y));
			glyph.addPoint(new Vector2(1*width/3.0f + x, 4*height/4.0f + y));
			glyph.addPoint(new Vector2(0*width/3.0f + x, 4*height/4.0f + y));
			glyph.addPoint(new Vector2(1*width/3.0f + x, 2*height/4.0f + y));
			glyph.setBounds(x, y, width, height);
			break;
		// The multiplication sign uses a quarter grid in both directions, and its 12 corners are
		// symmetric about both center lines of the box.
		case '\u00D7': // x 215
			glyph = new Glyph(true, 12);
			glyph.addPoint(new Vector2(1*width/4.0f + x, 0*height/4.0f + y));
			glyph.addPoint(new Vector2(2*width/4.0f + x, 1*height/4.0f + y));
			glyph.addPoint(new Vector2(3*width/4.0f + x, 0*height/4.0f + y));
			glyph.addPoint(new Vector2(4*width/4.0f + x, 1*height/4.0f + y));
			glyph.addPoint(new Vector2(3*width/4.0f + x, 2*height/4.0f + y));
			glyph.addPoint(new Vector2(4*width/4.0f + x, 3*height/4.0f + y));
			glyph.addPoint(new Vector2(3*width/4.0f + x, 4*height/4.0f + y));
			glyph.addPoint(new Vector2(2*width/4.0f + x, 3*height/4.0f + y));
			glyph.addPoint(new Vector2(1*width/4.0f + x, 4*height/4.0f + y));
			glyph.addPoint(new Vector2(0*width/4.0f + x, 3*height/4.0f + y));
			glyph.addPoint(new Vector2(1*width/4.0f + x, 2*height/4.0f + y));
			glyph.addPoint(new Vector2(0*width/4.0f + x, 1*height/4.0f + y));
			glyph.setBounds(x, y, width, height);
			break;
		// Any other character fails with a RuntimeException instead of producing an empty glyph.
		default:
			throw new RuntimeException("Char is not supported: " + c);
		}			
		return glyph;
	}
	
	//////////////////////////////////////////////////////////////////////////////
	
	private Mesh mesh;

	private Glyph(boolean closed, int size) {
		super(closed, size);
	}

	@Override
	public Mesh getMesh() {
		// Every glyph has at least 4 points, so triangulate never returns the shared Mesh.EMPTY
		// here, and setting bounds touches only this glyph's own mesh. The bounds are passed as
		// min and max corners.
		if (mesh == null) {
			mesh = triangulate();
			mesh.setBounds(getMinX(), getMinY(), getMinX() + getWidth(), getMinY() + getHeight());
		}
		return mesh;
	}

}
