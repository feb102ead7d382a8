/*
 * Reports either the frame sequence chosen in the avatar editor or a cancel.
 */
package com.elvovex.lib.avatar.ui;

import com.elvovex.lib.idol.animation.FrameSequence;

public interface CombinationsCallback {

	public void onCancel();

	public void onLoaded(FrameSequence combinations);

}
