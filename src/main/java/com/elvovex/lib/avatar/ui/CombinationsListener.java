/*
 * Receives the frame sequence the user settled on in AvatarPanel.
 */
package com.elvovex.lib.avatar.ui;

import com.elvovex.lib.idol.animation.FrameSequence;

public interface CombinationsListener {

	public void onCombinations(FrameSequence combinations);
	
}
