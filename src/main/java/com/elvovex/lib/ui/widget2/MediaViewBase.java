package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

/**
 * Base for media views whose state is set from a task state.
 */
public abstract class MediaViewBase extends ViewHost {
	
	/** Provider key that creates a new instance on request. */
	public static final Key PROVIDER = new PanelFactoryKey();

	protected MediaViewBase(Resolver resolver) {
		super(resolver);
	}
	
	public abstract void setState(TaskState state);
	
}
