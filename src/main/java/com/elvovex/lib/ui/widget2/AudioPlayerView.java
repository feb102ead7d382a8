/*
 * Concrete audio player that shows a playback view holder in a fixed-size layout and wires the
 * holder's trigger to a LoadRequestHandler. When the user asks to load a file, that handler and
 * its result callback read this view's listener, type and callback fields. The audio lives in the
 * holder, so setAudio and getAudio pass straight through to it.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.ui.pict.Audio;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.FixedSizeLayout;

public class AudioPlayerView extends AbstractAudioPlayerView {
	
	public AudioPlayerView() {
		this(Registry.DEFAULT);
	}
	
	public AudioPlayerView(Resolver resolver) {
		super(resolver);
		// holder is already set at this point, because field initializers run after super and
		// before the rest of this body.
		holder.setTrigger(new LoadRequestHandler(this));
		// show fixed picture size
		view = Ui.createFixedSize(holder, 46, 46);
	}
	
	/**
	 * Package-visible so LoadRequestHandler and LoadResultCallback can read them when a file is
	 * picked, so set them before the user triggers a load.
	 */
	AudioReadyCallback listener;
	AudioType type;
	Handle callback;

	private PlaybackViewHolder holder = new PlaybackViewHolder((AbstractPlaybackView) resolve(AbstractPlaybackView.PROVIDER));
	private FixedSizeLayout view;
	
	@Override
	public Element getKey() {
		return view;
	}

	@Override
	public void setListener(AudioReadyCallback listener) {
		this.listener = listener;
	}

	@Override
	public void setType(AudioType type) {
		this.type = type;
	}

	@Override
	public void setAudio(Audio audio) {
		holder.setAudio(audio);
	}
	
	@Override
	public void setCallback(Handle callback) {
		this.callback = callback;
	}

	@Override
	public Audio getAudio() {
		return holder.getAudio();
	}

}
