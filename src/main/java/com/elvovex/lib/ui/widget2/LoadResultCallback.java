/*
 * Receives the outcome of a file selection started by LoadRequestHandler. A success yields a Pair
 * of file bytes and a handle, an error is shown to the user, and progress is ignored. handleResult
 * checks the bytes against the header rule for the player view's type. On a match it turns them
 * into Audio, stores it in the view and reports it to the view's listener; a null result does
 * nothing.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.boot.audio.header.OffsetPrefixMatcher;
import com.elvovex.lib.boot.audio.header.PrefixMatcher;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.ui.pict.Audio;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;

class LoadResultCallback extends ThreadedCallback {
	
	final LoadRequestHandler owner;
	
	LoadResultCallback(LoadRequestHandler owner) {
		this.owner = owner;
	}
	
	@Override
	public void doSuccess(Object result) {
		this.handleResult((Pair) result);
	}
	
	@Override
	public void doProgress(float progress) {
		// no progress feedback
	}
	
	@SuppressWarnings("unchecked")
	public void handleResult(Pair<byte[], Handle> result) {
		// got something?
		if (result != null) {
			// check for matching audio MP3/Wav file header
			boolean matches = false;
			// The view's type must be set first, because a switch on a null enum throws
			// NullPointerException. A non-matching file only shows a message and notifies no one.
			switch (owner.owner.type) {
			case ANY:
				matches = PrefixMatcher.matches(result.getFirst()) || OffsetPrefixMatcher.matches(result.getFirst());
				if (!matches) {
					Ui.showMessage("Not an MP3/WAV-file.");
				}
				break;
			case MP3:
				matches = PrefixMatcher.matches(result.getFirst());
				if (!matches) {
					Ui.showMessage("Not an MP3-file.");
				}
				break;
			case WAV:
				matches = OffsetPrefixMatcher.matches(result.getFirst());
				if (!matches) {
					Ui.showMessage("Not a WAV-file.");
				}
				break;
			// Reached only by an AudioType constant that has no case here.
			default:
				throw new RuntimeException("Type not implemented: " + owner.owner.type);
			}
			// notify now, if matches
			if (matches) {
				// setAudio runs before onReady so the listener already sees the new audio through
				// getAudio; the view's listener must be non-null at this point.
				Audio audio = Audio.fromBytes(result.getFirst());
				owner.owner.setAudio(audio);
				owner.owner.listener.onReady(audio, result.getSecond());
			}
		}
	}
	
	@Override
	public void doError(TaskException exception) {
		Ui.showError(exception);
	}
	
}
