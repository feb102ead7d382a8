/*
 * Threaded callback for one AvatarLoader poll. A successful result is cast to a KeyedList and
 * passed, together with the polled source and the first-poll flag, to AvatarLoader.addAvatars.
 * Progress is ignored and errors are only logged at debug level, so a failed first poll leaves the
 * loader in its loading state.
 */
package com.elvovex.lib.avatar.ui;

import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.feature.profile.avatar.source.AvatarSource;

class AvatarPollCallback extends ThreadedCallback {

	final AvatarLoader loader;
	final AvatarSource source;
	final boolean firstPoll;

	AvatarPollCallback(AvatarLoader loader, AvatarSource source, boolean firstPoll) {
		this.loader = loader;
		this.source = source;
		this.firstPoll = firstPoll;
	}

	@Override public void doSuccess(Object result) {
		onAvatars((KeyedList)result);
	}

	@Override public void doProgress(float progress) {
	}

	public void onAvatars(KeyedList avatars) {
		loader.addAvatars(source, avatars, firstPoll);
	}

	@Override public void doError(TaskException exception) {
		Log2.debug("Error polling for avatars.", exception);
	}

}
