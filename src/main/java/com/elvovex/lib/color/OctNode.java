/*
 * Octree node: eight child slots chosen by color bits, plus channel sums and pixel count for
 * averaging.
 */
package com.elvovex.lib.color;

class OctNode {

	final OctTree tree;

	OctNode parent;
	OctNode[] children;
	int childCount;

	boolean leaf;
	int redSum, greenSum, blueSum, pixelCount;
	int paletteIndex;
	int depth;

	OctNode(OctTree tree) {
		this.tree = tree;
		children = new OctNode[8];
	}
	
}
