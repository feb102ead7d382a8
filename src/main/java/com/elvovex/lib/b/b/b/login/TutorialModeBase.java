/*
 * Base for tutorial modes, holding two fixed default Idol ids; loadMode finishes at once, with no
 * loading step.
 */
package com.elvovex.lib.b.b.b.login;

import com.elvovex.lib.idol.animation.Idol;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.ValueHolder;
import com.elvovex.lib.suid.Suid;

public abstract class TutorialModeBase implements TutorialMode {
	
	/**
	 * Default Idol bundles for the tutorial mode.
	 */
	public static final Idol tutorial01Id = new Idol(new Suid("00015042b6-4460-0004-000000-00000000"));
	public static final Idol tutorial02Id = new Idol(new Suid("00015042b6-7db4-0015-000000-00000000"));
	
	/**
	 * Constructor no-arg.
	 */
	protected TutorialModeBase() {
	}
	
	/**
	 * Load the modes settings (indirectly).
	 */
	protected static ValueHolder loadMode(final Callback callback, TutorialModeBase mode) {
		ValueHolder holder = new ValueHolder();
		holder.value = mode;
		// The callback fires inside loadMode, before the holder is returned, and the holder
		// already holds the mode by then.
		callback.onSuccess(mode);
		return holder;
	}

	@Override
	public void dispose() {
		// nothing here
	}
}
