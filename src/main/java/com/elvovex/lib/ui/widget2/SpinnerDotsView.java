/*
 * Text line that LoadingSpinner uses when animating; each draw also calls the spinner's tick, so
 * frames advance only while it is being drawn.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.ui.event.listener.Key;
import com.elvovex.lib.text.editor.field.SimpleTextLine;

class SpinnerDotsView extends SimpleTextLine {

	final LoadingSpinner owner;
	
	SpinnerDotsView(LoadingSpinner owner, Key key) {
		super(key);
		this.owner = owner;
	}

    @Override
	public void draw(Timing timing) {
		super.draw(timing);
		// update to next tick
		owner.tick();
	}
	
}
