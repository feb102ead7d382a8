package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.ui.pict.Audio;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

/**
 * Audio player view loads and holds audio.
 */
public abstract class AbstractAudioPlayerView extends ViewHost {
	
	/** Provider key that creates a new audio player view on request. */
	public static final Key PROVIDER = new AudioPlayerFactory();

	/**
	 * The resolver is handed to the view host base.
	 */
	protected AbstractAudioPlayerView(Resolver resolver) {
		super(resolver);
	}
	
	/**
	 * Listener to register for return on user selection.
	 */
	public abstract void setListener(AudioReadyCallback listener);
	
	/**
	 * Sets the audio type accepted when loading ({@link AudioType}).
	 */
	public abstract void setType(AudioType type);

	/**
	 * Set the audio to play.
	 */
	public abstract void setAudio(Audio audio);
	
	/**
	 * Sets the callback to use for loading files.
	 */
	public abstract void setCallback(Handle callback);
	
	/**
	 * Returns the audio to play.
	 */
	public abstract Audio getAudio();
	
}
