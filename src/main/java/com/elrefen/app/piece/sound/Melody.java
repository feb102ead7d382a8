/*
 * Wraps one Sound track for use as music. playAt always throws. stopAt asks the track to load
 * music and passes the result to the caller's callback through MelodyCallback. retain, release and
 * stop all delegate to the track, so they need a track to be set first. create leaves the track
 * null.
 */
package com.elrefen.app.piece.sound;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.boot.app.config.core.Retainable;
import com.elvovex.lib.boot.audio.Releasable;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.core.pict.Sound;
import com.elvovex.lib.ui.media.AbstractAcoustic;

public final class Melody extends AbstractAcoustic implements Retainable {

	public static final ObjectSerializer SERIALIZER = new MelodySerializer();
	
	// ***
	
	Sound track;
	
	Melody() {
		super();
	}

	public static Melody create() {
		Melody melody = new Melody();
		melody.setTrack(null);
		return melody;
	}
	
	public Sound getTrack() {
		return track;
	}

	public void setTrack(Sound track) {
		this.track = track;
	}

	@Override
	public void playAt(Callback callback, Releasable loadable) {
		throw new RuntimeException("Melody is designed for music (not sounds).");
	}

	@Override
	public void stopAt(Callback callback, Releasable loadable) {
		// The caller's callback gets the loaded Music2 from either this track or, on error, the
		// fallback load started by MelodyCallback.
		track.loadMusic(new MelodyCallback(this, callback));
	}
	
	@Override
	public void retain() {
		this.track.retain();
	}

	@Override
	public void release() {
		this.track.release();
	}
	
	public void stop() {
		this.track.stop();
	}
	
	@Override
	public String toString() {
		return "Melody (" + track + ")";
	}

	/**
	 * Same as retain(); used when a loaded bundle refreshes its parts.
	 */
	public void refresh() {
		retain();
	}

	/**
	 * Same as stop(); used once the bundle is the active one.
	 */
	public void activate() {
		stop();
	}
}
