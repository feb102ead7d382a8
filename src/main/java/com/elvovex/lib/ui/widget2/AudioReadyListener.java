/*
 * Listener that a SoundComponent user registers to receive loaded audio and its handle.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.ui.pict.Audio;

public interface AudioReadyListener {
	
	public void onReady(Audio audio, Handle callback);

}
