package com.elvovex.lib.avatar.ui;

import com.elvovex.lib.boot.schedule.Action;
import com.elvovex.lib.idol.animation.FrameSequence;
import com.elvovex.lib.idol.animation.Idol;

/**
 * Events that AvatarGeneratorController delivers. They match GeneratorListener method for method,
 * and GeneratorForwarder passes them on unchanged.
 */
public interface PanelListener {

	// --------------------------------------------------------------------------------------------- 
    // methods
	
	public void refresh();
	
	public void generated(FrameSequence avatar);
	
	public void requested(Action callback, Idol item);
	
}
