package com.elvovex.lib.about.ui;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

/**
 * Horizontal layout that paints a translucent fill behind its children.
 */
class ReleaseEditorBackground extends WeightedLinearLayout {

	final ReleaseEditor owner;
	
	ReleaseEditorBackground(ReleaseEditor owner, int capacity) {
		super(Orientation.HORIZONTAL, capacity);
		this.owner = owner;
	}

	@Override
	public void paint(TimedMedia media) {
		// we want a black semi-transparent background
		media.fillRect(0.0f, 0.0f, getWidth(), getHeight(), 268435456);
		
		// the rest is same
		super.paint(media);
	}
	
}
