/*
 * Wraps a sound source that is loaded asynchronously and reference-counted, and chooses what to
 * play until that sound is ready. retain and release count users under lock. The first retain
 * starts loading through EffectHandleCallback, which fills loadedEffect or sets fallback. The last
 * release gives up the loaded effect again. play asks getEffect for the current choice, so it can
 * be called in any state.
 */
package com.elrefen.app.climate;

import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.core.pict.Sound;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.boot.gain.GainControl;
import com.elvovex.lib.boot.app.config.core.Retainable;

/**
 * This class represents a resource that handles the effect functionality.
 * It is retainable...
 */
public final class EffectHandle implements Retainable {

	/**
	 * A serializer for this class or subclass.
	 */
	public static final ObjectSerializer SERIALIZER = new EffectHandleSerializer();

	// sound...
	Sound source;
	/**
	 * Set by EffectHandleCallback when loading succeeds, and cleared when the count drops to zero.
	 */
	GainControl loadedEffect;
	/**
	 * Set when loading failed, so that getEffect plays the default sound instead of silence.
	 */
	boolean fallback;

	// status...
	final Object lock = new Object();
	/**
	 * The number of outstanding retain calls, guarded by lock together with loadedEffect.
	 */
	int refCount = 0;
	
	EffectHandle() {
	}

	public static EffectHandle create() {
		EffectHandle effectHandle = new EffectHandle();
		effectHandle.source = null;
		return effectHandle;
	}

	public void setSource(final Sound source) {
		this.source = source;
	}
	
	public void play() {
		getEffect().play();
	}

	private GainControl getEffect() {
		final GainControl sound;
		if (loadedEffect!=null) {
			sound = loadedEffect;
		}
		else {
			// With no source, or after a failed load, the default slot sound plays. While a load
			// is still pending, nothing is heard.
			if (source==null || fallback) {
				// use fallback or default
				sound = SoundBank.getEffectSlot2();
			}
			else {
				// source not loaded yet
				sound = GainControl.SILENT;
			}
		}
		
		return sound;
	}
	
	@Override
	public void retain() {
		synchronized(lock) {
			if (refCount==0) {
				refCount = 1;
				if (source!=null) {
					source.retain();
					// Loading starts only on the first retain; later retains only raise the count.
					source.load(new EffectHandleCallback(this));
				}
			}
			else {
				refCount++; 
			}
		}
	}
	
	@Override
	public void release() {
		synchronized(lock) {
			// Each release must match an earlier retain. At zero, the loaded effect, the fallback
			// flag and the source are all given up, so the next retain loads the sound again.
			refCount--;
			if (refCount==0) {
				if (loadedEffect!=null) {
					loadedEffect.release();
					loadedEffect = null;
				}
				this.fallback = false;
				if (source!=null) {
					source.release();
				}
			}
		}
	}
	
	/**
	 * Unloads the source without changing the reference count. When unload is true the source is
	 * also dropped, so later plays use the default sound.
	 */
	public void release(boolean unload) {
		if (source!=null) {
			source.unload();
			if (unload) {
				source = null;
			}
		}
	}
	

	/** Plays the sound, as play. */
	public void resolve() {
		play();
	}
}
