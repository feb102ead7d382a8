package com.elrefen.app.piece.sound;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.gain.GainControl;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;

/**
 * Receives the loaded effect for one PieceSound and keeps it only if still retained.
 */
class PieceSoundCallback implements Callback {

	final PieceSound owner;
	
	PieceSoundCallback(PieceSound owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public void onSuccess(Object returnValue) {
		onLoaded((GainControl) returnValue);
	}

	@Override
	public void onProgress(float progress) {
		// n/a
	}
	
	public void onLoaded(GainControl loaded) {
		synchronized (owner.lock) {
			// choose or release
			if (owner.playCount > 0) {
				if (owner.loadedEffect == null) {
					owner.loadedEffect = Services.getStorage().getEffects().register(loaded);
					owner.fallback = false;
				} else {
					// release new effect (the old one we already have)
					loaded.release();
				}
			} else {
				// no longer wanted: release
				loaded.release();
			}
		} // sync
	}
	
	@Override
	public void onError(TaskException error) {
		// log error and continue with fallback
		Log2.debug("Cannot load requested effect, using fallback instead.", error);
		// Set outside the lock; resolveEffect reads it to pick the built-in sound.
		owner.fallback = true;
	}
}
