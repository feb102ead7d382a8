package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.ui.pict.Audio;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

/**
 * Playback view shows a button for audio and reports user clicks on it.
 */
public abstract class AbstractPlaybackView extends ViewHost {
	
	/** Provider key that creates a new playback view on request. */
	public static final Key PROVIDER = new PlaybackViewFactory();

	/**
	 * The resolver is handed to the view host base.
	 */
	protected AbstractPlaybackView(Resolver resolver) {
		super(resolver);
	}

	/**
	 * Listener to register for user clicks on the play button.
	 */
	public abstract void setListener(PlaybackListener listener);
	
	/**
	 * Set the audio to play.
	 */
	public abstract void setAudio(Audio audio);
	
	/**
	 * Returns the audio to play.
	 */
	public abstract Audio getAudio();
	
}
