/*
 * Returns the first child's value minus the absolute value of the second child's value: 10 and -4
 * give 6.
 */
package com.elrefen.app.ai.tactical.planning;

import com.elvovex.lib.math.MathUtil;

final class LogScoreMap extends CombinedMap {
	LogScoreMap(Heatmap...children) {
		super(children);
	}
	
	public int valueAt(int x, int y) {
		return children[0].valueAt(x, y) - MathUtil.absInt(children[1].valueAt(x, y));
	}
}
