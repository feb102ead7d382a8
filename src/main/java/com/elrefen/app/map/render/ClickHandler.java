/*
 * Turns each step event's pixel offsets into a map column and row through the owner's controller,
 * then recenters the owning map panel on that cell.
 */
package com.elrefen.app.map.render;

import com.elvovex.lib.tutor.core.Caption;
import com.elvovex.lib.tutorial.NoopListener;

class ClickHandler extends NoopListener {
	
	final MapPanel owner;
	
	ClickHandler(MapPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onStep(Caption caption) {
		int column = owner.controller.xToColumn(caption.getOffsetX());
		int row = owner.controller.yToRow(caption.getOffsetX(), caption.getOffsetY());
		owner.centerAt(column, row, true);
	}
}
