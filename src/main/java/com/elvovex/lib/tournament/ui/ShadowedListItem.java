package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.ui.TickingLayout;

/**
 * List item that advances the panel clock on each update and draws a shadow.
 */
class ShadowedListItem extends TickingLayout {
	
	final TurnPanel owner;
  
	ShadowedListItem(TurnPanel owner, int index) {
		super(index);
		this.owner = owner;
	}
  
	@Override
	public void draw(Timing timing) {
		// typical list item behavior
		super.draw(timing);
	  
		// Runs after the normal item update so the clock is refreshed every frame.
		this.owner.updateClock();
	}

	@Override
	public void paint(TimedMedia canvas) {
		// The shadow reaches further left by the turn number; turn 3 gives 7px.
		int border = this.owner.turnNumber + 4;
		// add some shadow
		canvas.drawLine(-border, 0, (this.getWidth()-2), 0, 0x20FFFFFF); // top shadow
		canvas.fillRect(-(border), 0, this.getWidth() + border, this.getHeight(), 0x20000000);  // overall shadow
		canvas.drawLine(-(border-1), this.getHeight()-1, this.getWidth()-3, this.getHeight()-1, 0x20000000);  // more overall shadow
	  
		// render the real content
		super.paint(canvas);
	}
}
