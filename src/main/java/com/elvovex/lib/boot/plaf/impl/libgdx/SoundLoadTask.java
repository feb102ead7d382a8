/*
 * Loads a sound file directly through libGDX and reports it to loadCallback, wrapped in GdxSound
 * together with soundLibrary. Unlike the byte-based path, no temporary file is written first. A
 * failure while loading is logged and delivered as a success carrying GainControl.SILENT, so
 * loading problems reach callers as a silent sound rather than an error. app.onLoadDone() runs
 * after either outcome.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.audio.Releasable;
import com.elvovex.lib.boot.gain.GainControl;
import com.elvovex.lib.boot.handle.Data;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.DelayedTask;
import com.elvovex.lib.boot.plaf.impl.libgdx.backend.LibgdxFile;
import com.elvovex.lib.boot.plaf.impl.libgdx.backend.GdxSound;

class SoundLoadTask extends DelayedTask {

	final PlatformLibGdx app;
	final Data soundFile;
	final Callback loadCallback;
	final Releasable soundLibrary;
	
	SoundLoadTask(PlatformLibGdx app, Data soundFile, Callback loadCallback, Releasable soundLibrary) {
		this.app = app;
		this.soundFile = soundFile;
		this.loadCallback = loadCallback;
		this.soundLibrary = soundLibrary;
	}
	
	@Override
	public void run() {
		try {
			if (Services.getScreen().getSettings().isDebug()) Log2.debug("Reading/FIX " + soundFile);
			// Requires soundFile to be a LibgdxFile; any other Data type fails the cast and ends
			// as SILENT.
			Sound sound = Gdx.audio.newSound(((LibgdxFile)soundFile).getHandle());
			loadCallback.onProgress(1f);
			// If onSuccess throws, the catch calls onSuccess again, with SILENT.
			loadCallback.onSuccess(new GdxSound(soundLibrary, sound));
		} catch (Throwable ex) {
			// loading problem: fall back to a silent sound
			Log2.error("Error loading sound (using SILENT): " + soundFile, ex);
			System.gc();
			loadCallback.onSuccess(GainControl.SILENT);
		}
		
		// loading done
		app.onLoadDone();
	}
	
}
