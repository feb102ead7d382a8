package com.elvovex.lib.feature.profile.avatar.source;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.idol.animation.Idol;

/**
 * Source of avatars that lists them in batches; the callback receives a KeyedList of the
 * avatars from offset on, at most count of them.
 */
public interface AvatarSource {

	void list(Callback callback, int offset, int count, boolean refresh);

	/**
	 * Loads the animation of the given avatar; the callback receives an IdolAnimation.
	 */
	void save(Callback callback, Idol idol);

}
