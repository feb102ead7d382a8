/*
 * Listens for the asynchronous write of sound bytes to a temporary file. Once the file is written,
 * it loads it as a libGDX Sound and hands it to the SoundDataLoader's callback wrapped in
 * RefCountedSound. Any failure while loading is delivered as a success carrying
 * GainControl.SILENT; a failed write instead forwards its TaskException. Both paths finish with
 * app.onLoadDone().
 */
package com.elvovex.lib.boot.plaf.impl.libgdx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.gain.GainControl;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.boot.plaf.impl.libgdx.backend.LibgdxFile;
import com.elvovex.lib.a.task.TaskException;

class ByteSoundLoadTask extends ThreadedListener {
	
	final SoundDataLoader owner;
	final Handle resource;
	
	ByteSoundLoadTask(SoundDataLoader owner, Handle resource) {
		this.owner = owner;
		this.resource = resource;
	}
	
	@Override
	public void doProgress(float progress) {
		// ignore
	}
	
	@Override
	public void doDone() {
		// load into sound player...
		try {
			if (Services.getScreen().getSettings().isDebug()) Log2.debug("Reading/FIX " + resource);
			// Casts the temporary handle to LibgdxFile; a failed cast lands in the catch below and
			// yields SILENT.
			Sound sound = Gdx.audio.newSound(((LibgdxFile)resource).getHandle());
			owner.listener.onProgress(1f);
			// If onSuccess itself throws, the catch runs and onSuccess is called a second time,
			// with SILENT.
			owner.listener.onSuccess(new RefCountedSound(this, sound));
		} catch (Throwable ex) {
			// loading problem: fall back to a silent sound
			Log2.error("Error loading sound (using SILENT): " + owner.soundFile, ex);
			System.gc();
			owner.listener.onSuccess(GainControl.SILENT);
		}
			
		// loading done
		owner.app.onLoadDone();
	}

	@Override
	public void doError(TaskException ex) {
		// error
		owner.listener.onError(ex);
		
		// loading done
		owner.app.onLoadDone();
	}
	
}
