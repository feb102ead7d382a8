/*
 * Base for maps derived from child maps, sized to match the first child.
 */
package com.elrefen.app.ai.tactical.planning;

public abstract class CombinedMap extends Heatmap {
	protected Heatmap[] children;
	
	CombinedMap(Heatmap...children) {
		super(children[0].getWidth(), children[0].getHeight());
		this.children = children;
	}
}
