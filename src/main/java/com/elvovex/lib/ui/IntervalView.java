package com.elvovex.lib.ui;

import com.elvovex.lib.ui.media.align.Orientation;

/**
 * A TickingLayout that lays its children in a row. StatusRefresher, the translation tool's root,
 * holds its language column (capped at 300 wide) beside its main column, both its full height.
 */
public class IntervalView extends TickingLayout {

	public IntervalView(int capacity) {
		super(Orientation.HORIZONTAL, capacity);
	}

}
