/*
 * Text line that LoadingSpinner uses when not animating; each draw also calls the spinner's tick,
 * so its text cycles while drawn.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.ui.event.listener.Index;
import com.elvovex.lib.text.editor.field.TextLine;

class SpinnerTextView extends TextLine {

	final LoadingSpinner owner;
	
	SpinnerTextView(LoadingSpinner owner, Index index) {
		super(index);
		this.owner = owner;
	}

    @Override
	public void draw(Timing timing) {
		super.draw(timing);
		// update to next tick
		owner.tick();
	}
	
}
