/*
 * Generator panel events: refresh follows the select action or a cancelled load, generated carries
 * loaded frames, and requested passes a chosen avatar with its loading action.
 */
package com.elvovex.lib.avatar.ui;

import com.elvovex.lib.boot.schedule.Action;
import com.elvovex.lib.idol.animation.FrameSequence;
import com.elvovex.lib.idol.animation.Idol;

public interface GeneratorListener {

	// --------------------------------------------------------------------------------------------- 
    // methods
	
	public void refresh();
	
	public void generated(FrameSequence avatar);
	
	public void requested(Action callback, Idol item);
	
}
