package com.elvovex.lib.boot.schedule;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.log.Log2;

/**
 * Utility to check whether the current call is from the render thread.
 */
public final class RenderThreadCheck {
	
	/**
	 * Only logs a warning with a stack trace; it never throws, so callers carry on outside the
	 * render thread.
	 */
	public static final void check() {
		// check if render thread
		if (!Services.getScreen().isRenderThread()) {
			Log2.warn("RenderTest.check(): called OUTSIDE the render thread!", new TaskException("Outside Render-Thread!"));
		}		
	}
	
}
