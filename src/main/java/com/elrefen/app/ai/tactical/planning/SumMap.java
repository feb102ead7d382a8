/*
 * Returns the sum of the first two children's values at each cell.
 */
package com.elrefen.app.ai.tactical.planning;

final class SumMap extends CombinedMap {
	SumMap(Heatmap...children) {
		super(children);
	}
	
	public int valueAt(int x, int y) {
		return children[0].valueAt(x, y) + children[1].valueAt(x, y);
	}
}
