package com.elvovex.lib.ui;

import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

/**
 * A weighted layout (vertical, unless a subclass gives the orientation) meant to be subclassed for work on every frame; subclasses
 * override update(Timing) and call the super method.
 */
public class TickingLayout extends WeightedLinearLayout {

	public TickingLayout(int capacity) {
		this(Orientation.VERTICAL, capacity);
	}

	protected TickingLayout(Orientation orientation, int capacity) {
		super(orientation, capacity);
	}

	/** Runs update once per frame. */
	@Override
	public void draw(Timing timing) {
		update(timing);
	}

	/** The work of every frame; this one handles the visible children. */
	public void update(Timing timing) {
		super.draw(timing);
	}

	/** Same as getChildAt. */
	public Element getChild(int index) {
		return getChildAt(index);
	}

}
