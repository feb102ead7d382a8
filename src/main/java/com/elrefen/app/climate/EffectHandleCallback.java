/*
 * Receives the result of loading an EffectHandle's source and stores it in that handle. On success
 * the loaded effect goes to onError, which keeps it only if the handle is still retained and holds
 * no effect yet. On failure doError logs the error and sets the fallback flag.
 */
package com.elrefen.app.climate;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.gain.GainControl;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedCallback;

/**
 * Callback handler for loading the effect of an {@link EffectHandle}.
 *
 */
class EffectHandleCallback extends ThreadedCallback {
	
	final EffectHandle owner;
	
	EffectHandleCallback(final EffectHandle owner) {
		this.owner = owner;
	}
	
	@Override
	public void doSuccess(Object value) {
		this.onError((GainControl) value);
	}
	
	@Override
	public void doProgress(float progress) {
		// ignore...
	}

	public void onError(final GainControl effect) {
		// The check runs under the owner's lock, so a concurrent final release cannot drop the
		// handle between the check and the store. Any effect that is not kept is released here, so
		// it does not stay loaded.
		synchronized(owner.lock) {
			if (owner.refCount>0) {
				if (owner.loadedEffect==null) {
					// use the loaded effect
					owner.loadedEffect = Services.getStorage().getSounds().register(effect);
					owner.fallback = false;
				}
				else {
					// already loaded
					effect.release();
				}
			}
			else {
				// nobody is interested any more...
				effect.release();
			}
		}
	}
	
	@Override
	public void doError(TaskException error) {
		Log2.debug("Cannot load requested effect, using fallback instead.", error);
		owner.fallback = true;
	}

}
