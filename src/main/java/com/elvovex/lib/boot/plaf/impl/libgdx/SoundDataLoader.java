package com.elvovex.lib.boot.plaf.impl.libgdx;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.elvovex.lib.boot.audio.Releasable;
import com.elvovex.lib.boot.audio.header.OffsetPrefixMatcher;
import com.elvovex.lib.boot.handle.Data;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.Persistence;
import com.elvovex.lib.a.task.TaskException;

class SoundDataLoader implements Callback {

	final PlatformLibGdx app;
	final Callback listener;
	final Releasable soundLibrary;
	final Data soundFile;

	SoundDataLoader(PlatformLibGdx app, Callback listener, Releasable soundLibrary, Data soundFile) {
		this.app = app;
		this.listener = listener;
		this.soundLibrary = soundLibrary;
		this.soundFile = soundFile;
	}
	
	@Override
	public void onProgress(float progress) {
		// ignore
	}

	@Override
	public void onSuccess(Object data) {
		// Expects the loaded data to be a byte array; anything else fails the cast.
		loadSound((byte[])data);
	}

	public void loadSound(byte[] bytes) {
		// check for web: we need to send it to the server
		if (Gdx.app.getType() == ApplicationType.WebGL) {
			// On WebGL the raw bytes cannot be written to a local file, so loading stops with an
			// exception.
			throw new RuntimeException("not supported yet for JavaScript: needs to be sent to server first!");
		} else {
			// write the data to a file named by its format (wav or mp3) and load it from there
			String s = OffsetPrefixMatcher.matches(bytes) ? "wav" : "mp3";
			Handle handle = app.createTempHandle(s);
			Persistence.writeBytesAsync(new ByteSoundLoadTask(this, handle), bytes, handle);
		}			
	}

	@Override
	public void onError(TaskException ex) {
		// Load errors are passed on and still count as finished loading.
		listener.onError(ex);

		// loading done
		app.onLoadDone();
	}
	
}
