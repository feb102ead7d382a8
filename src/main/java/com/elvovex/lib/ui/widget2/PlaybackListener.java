/*
 * Receives clicks on a playback view's play button, which ClickForwarder passes on.
 */
package com.elvovex.lib.ui.widget2;

public interface PlaybackListener  {

	public void onClick();
	
}
