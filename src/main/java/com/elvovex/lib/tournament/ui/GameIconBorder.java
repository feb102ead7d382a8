/*
 * Frame for the game icon that fills a rectangle two pixels larger than itself on every side
 * before painting its own content over it.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.view.layout.DualDrawableFrame;

class GameIconBorder extends DualDrawableFrame {
	
	final GameSetupForm owner;
	
	GameIconBorder(GameSetupForm owner) {
		this.owner = owner;
	}
	
	@Override
	public void paint(TimedMedia canvas) {
		canvas.fillRect(-2, -2, 
				this.getWidth()+4, this.getHeight()+4, 
				0x40000000);
	  
		// render the real content
		super.paint(canvas);
	}
}
