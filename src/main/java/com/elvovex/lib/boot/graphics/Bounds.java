/*
 * Plain holder for one untransformed clip rectangle, reused on AbstractPainter's clip stack.
 */
package com.elvovex.lib.boot.graphics;

class Bounds {
	public float minX;
	public float minY;
	public float maxX;
	public float maxY;
}
