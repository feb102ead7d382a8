package com.elvovex.lib.ui;

import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

/**
 * A vertical weighted layout meant to be subclassed for work on every frame; subclasses
 * override draw(Timing) and call the super method.
 */
public class TickingLayout extends WeightedLinearLayout {

	public TickingLayout(int capacity) {
		super(Orientation.VERTICAL, capacity);
	}

}
