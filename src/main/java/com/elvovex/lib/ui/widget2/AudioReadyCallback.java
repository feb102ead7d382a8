/*
 * Called by the audio player view with newly loaded audio and the handle delivered with the file.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.ui.pict.Audio;

public interface AudioReadyCallback {
	
	public void onReady(Audio audio, Handle callback);

}
