/*
 * Returns the first child's value minus the second child's value at each cell, recomputed on every
 * call.
 */
package com.elrefen.app.ai.tactical.planning;

final class DifferenceMap extends CombinedMap {
	DifferenceMap(Heatmap...children) {
		super(children);
	}
	
	public int valueAt(int x, int y) {
		return children[0].valueAt(x, y) - children[1].valueAt(x, y);
	}
}
