/*
 * Public audio widget that delegates to an audio player view, resolved from the default resolver
 * when none is given. The constructors chain down to one that sets the initial audio (null by
 * default) and type (ANY by default) on the player and installs an AudioReadyForwarder. That
 * forwarder lets audio loaded by the player reach the listener set here. Audio and the folder
 * handle live in the player, so those setters pass straight through.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.ui.pict.Audio;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

public class SoundComponent extends DelegatingView {
	
	public SoundComponent() {
		this((AbstractAudioPlayerView) DEFAULT.resolve(AbstractAudioPlayerView.PROVIDER));
	}
	
	public SoundComponent(AudioType type) {
		this((AbstractAudioPlayerView) DEFAULT.resolve(AbstractAudioPlayerView.PROVIDER), type);
	}
	
	public SoundComponent(AbstractAudioPlayerView player) {
		this(player, (Audio) null);
	}
	
	public SoundComponent(AbstractAudioPlayerView player, AudioType type) {
		this(player, (Audio) null, type);
	}
	
	public SoundComponent(AbstractAudioPlayerView player, Audio audio) {
		this(player, audio, AudioType.ANY);
	}
	
	public SoundComponent(AbstractAudioPlayerView player, Audio audio, AudioType type) {
        super(player);
		
        this.setAudio(audio);
        this.setType(type);
        
        // The forwarder reads this component's listener on each event, so setListener may be
        // called after construction.
        player.setListener(new AudioReadyForwarder(this));
	}

	@Override
	public ViewHost getDelegate() {
		return this.getPlayer();
	}

	public AbstractAudioPlayerView getPlayer() {
		return (AbstractAudioPlayerView) super.getDelegate();
	}

	/**
	 * Package-visible so AudioReadyForwarder can read it when audio is ready, and null means
	 * events are dropped.
	 */
	AudioReadyListener listener;
	private AudioType type;
	
	public void setListener(AudioReadyListener listener) {
		this.listener = listener;
	}
	
	public Audio getAudio() {
		return this.getPlayer().getAudio();
	}
	
	public void setAudio(Audio audio) {
		this.getPlayer().setAudio(audio);
	}

	/**
	 * Sets the encoded bytes of the sound as the audio; a null sound gives no audio.
	 */
	public void setAudio(com.elvovex.lib.core.pict.Sound sound) {
		setAudio(sound != null ? Audio.fromBytes(sound.getBytes()) : null);
	}

	public void setType(AudioType type) {
		this.type = type;
		// The player's load callback checks file headers against this type.
		this.getPlayer().setType(type);
	}

	/** The folder audio files are picked from; same as setCallback. */
	public void setAudio(Handle folder) {
		// Both overloads end in the player's setCallback, which LoadRequestHandler passes to file
		// selection.
		setCallback(folder);
	}

	public void setCallback(Handle handle) {
		this.getPlayer().setCallback(handle);
	}
}
