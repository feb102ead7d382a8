package com.elvovex.lib.font;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.a.task.ValueHolder;

/**
 * Listener that forwards progress and errors to a callback and, once done,
 * schedules the creation of the font on the screen.
 */
final class DeferredRenderer extends ThreadedListener {
	final Callback callback;
	final ValueHolder textValue;
	final ValueHolder fontValue;
	
	/**
	 * The holders are read only once the task is done, when the render task is created.
	 */
	DeferredRenderer(Callback callback, ValueHolder textValue, ValueHolder fontValue) {
		this.callback = callback;
		this.textValue = textValue;
		this.fontValue = fontValue;
	}

	@Override
	public void doProgress(float progress) {
		callback.onProgress(progress);
	}

	/**
	 * Font creation is posted to the screen through post instead of running in this
	 * listener's callback. Only then does onSuccess reach the callback.
	 */
	@Override
	public void doDone()  {
		// proceed to render the font
		Services.getScreen().post(new DeferredRenderTask(this));
	}
	
	@Override
	public void doError(TaskException t) {
		callback.onError(t);
	}
}
