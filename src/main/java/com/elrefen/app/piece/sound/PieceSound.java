/*
 * Plays a sound for one piece event. It uses the loaded effect once one exists, a built-in
 * SoundBank slot when there is no media or loading failed, and silence while a load is still
 * pending. retain and release reference-count users under lock. The first retain starts loading
 * through PieceSoundCallback, which keeps the result only while the count is above zero. The last
 * release frees the effect and the media. One shared media-less instance per event is built when
 * the class loads.
 */
package com.elrefen.app.piece.sound;

import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.boot.app.config.core.Retainable;
import com.elvovex.lib.boot.gain.GainControl;
import com.elvovex.lib.core.pict.Sound;

public final class PieceSound implements Retainable {

	public static final ObjectSerializer SERIALIZER = new PieceSoundSerializer();
	
	// ***
	
	private static final PieceSound[] INSTANCES = new PieceSound[PieceEvent.all().length];
	
	PieceEvent event;
	Sound media;
	/**
	 * Set by PieceSoundCallback under lock once loading succeeds; null before that and again after
	 * the last release.
	 */
	GainControl loadedEffect;
	/**
	 * Set true by PieceSoundCallback when loading fails, which makes resolveEffect use the
	 * built-in slot. It is cleared on success and on the last release.
	 */
	boolean fallback;

	final Object lock = new Object();
	/**
	 * Number of retain calls not yet matched by release. Read and changed only while holding lock.
	 */
	int playCount = 0;
	
	static {
		// initialize
		for (int i = 0; i < PieceEvent.all().length; i++) {
			// Each shared instance has no media, so its resolveEffect always picks the built-in
			// SoundBank slot for its event.
			INSTANCES[i] = PieceSound.create(PieceEvent.all()[i]);
		}
	}
	
	PieceSound() {
		super();
	}
	
	public static PieceSound create() {
		return PieceSound.create(null, null);
	}
	
	public static PieceSound create(PieceEvent event) {
		return PieceSound.create(event, null);
	}
	
	public static PieceSound create(PieceEvent event, Sound media) {
		PieceSound sound = new PieceSound();
		sound.setEvent(event);
		sound.setMedia(media);
		sound.loadedEffect = null;
		sound.fallback = false;
		return sound;
	}
	
	public static PieceSound forEvent(PieceEvent event) {
		// This works because INSTANCES was filled in the same ordinal order that all returns. A
		// null event throws NullPointerException.
		return INSTANCES[event.ordinal()];
	}
	
	public PieceEvent getEvent() {
		return event;
	}
	
	public void setEvent(PieceEvent event) {
		this.event = event;
	}
	
	public void setMedia(Sound media) {
		this.media = media;
	}
	
	public void play() {
		resolveEffect().play();
	}
	
	public boolean isLoaded() {
		return (loadedEffect != null);
	}
	
	private GainControl resolveEffect() {
		// Reads the field once, so a callback storing an effect mid-call cannot change the choice
		// made here.
		GainControl effect = loadedEffect;
		if (effect != null) {
			// loaded effect available
		} else {
			// Example: with no media, PIECE_SELECT plays slot 6. With media whose load is still
			// pending, it plays SILENT. After a failed load, fallback is true and it plays slot 6
			// again.
			if ((media == null || fallback)) {
				// no media or loading failed: use the built-in effect for this event
				switch (this.event) {
				case PIECE_CREATE :
					effect = SoundBank.getEffectSlot3();
					break;

				case PIECE_REMOVE :
					effect = SoundBank.getEffectSlot4();
					break;

				case PIECE_REVAMP :
					effect = SoundBank.getEffectSlot5();
					break;

				case PIECE_SELECT :
					effect = SoundBank.getEffectSlot6();
					break;

				case PIECE_MOTION :
					effect = SoundBank.getEffectSlot7();
					break;

				case PIECE_ATTACK :
					effect = SoundBank.getEffectSlot8();
					break;

				case PIECE_COMBAT :
					effect = SoundBank.getEffectSlot9();
					break;

				case PIECE_IMPACT :
					effect = SoundBank.getEffectSlot10();
					break;

				case PIECE_DEFEAT :
					effect = SoundBank.getEffectSlot11();
					break;

				case PIECE_INVADE :
					effect = SoundBank.getEffectSlot12();
					break;

				case PIECE_OUTPUT :
					effect = SoundBank.getEffectSlot13();
					break;

				default :
					// A null event throws NullPointerException at the switch itself, before any
					// case is checked.
					throw new RuntimeException("Type not implemented: " + this.event);
				}
			} else {
				// still loading: stay silent
				effect = GainControl.SILENT;
			}
		}
		
		return effect;
	}
	
	@Override
	public void retain() {
		boolean load;
		synchronized (lock) {
			// Only the retain that moves the count from 0 to 1 starts a load. Later ones just
			// increment. The decision is made under lock, and the load starts outside it.
			if (playCount == 0) {
				playCount = 1;
				load = true;
			} else {
				playCount++;
				load = false;
			}
		}
		
		// start loading?
		if (load && media != null) {
			// The media is retained before loading begins. The matching media.release happens in
			// release when the count returns to zero.
			media.retain();
			media.loadEffect(new PieceSoundCallback(this));
		}
	}

	@Override
	public void release() {
		boolean unload;
		synchronized (lock) {
			// Each release must match an earlier retain. Only the call that brings the count to
			// exactly zero frees resources, and that cleanup runs after the lock is let go.
			playCount--;
			unload = playCount == 0;
		}
		
		// release?
		if (unload) {
			if (loadedEffect != null) {
				loadedEffect.release();
				loadedEffect = null;
			}
			// Clearing fallback lets the next first retain try loading the media again instead of
			// going straight to the built-in slot.
			fallback = false;
	
			if (media != null) {
				media.release();
			}
		}
	}
	
	public void stop() {
		// stop acts on the media only, not on loadedEffect, and does nothing when there is no
		// media.
		if (this.media != null) {
			this.media.stop();
		}
	}

	/** Same as getEvent. */
	public PieceEvent getType() {
		return getEvent();
	}

	/** Same as setEvent. */
	public void setType(PieceEvent event) {
		setEvent(event);
	}

	/** Plays the sound, as play. */
	public void execute() {
		play();
	}

	/** Same as execute. */
	public void run() {
		play();
	}

	/** Plays the sound of the action now, as play. */
	public void apply() {
		play();
	}

	/** Same as apply. */
	public void start() {
		play();
	}
}
