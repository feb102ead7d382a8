package com.elvovex.lib.about.ui;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.core.gui.BoxPanel;

/**
 * Panel that paints a translucent fill behind its children.
 */
class ReleaseEditorBackground extends BoxPanel {

	final ReleaseEditor owner;
	
	ReleaseEditorBackground(ReleaseEditor owner, int padding) {
		super(padding);
		this.owner = owner;
	}

	@Override
	public void draw(TimedMedia media) {
		// we want a black semi-transparent background
		media.fillRect(0.0f, 0.0f, getWidth(), getHeight(), 268435456);
		
		// the rest is same
		super.draw(media);
	}
	
}
