/*
 * Turns a stream callback into a task callback for decoded text. The whole text is read and passed
 * to onSuccess as a string. A failure goes through wrap, which keeps an existing TaskException as
 * it is, and then to onError.
 */
package com.elvovex.lib.a.task;

final class StringLoadListener implements com.elvovex.lib.codec.stream.Callback {

	final com.elvovex.lib.boot.schedule.Callback callback;
	final com.elvovex.lib.boot.handle.Data resource;
	
	StringLoadListener(com.elvovex.lib.boot.schedule.Callback callback, com.elvovex.lib.boot.handle.Data resource) {
		this.callback = callback;
		this.resource = resource;
	}
	
	@Override
	public void accept(Object value) {
		onStringLoaded((com.elvovex.lib.codec.stream.CharsetReader) value);
	}

	public void onStringLoaded(final com.elvovex.lib.codec.stream.CharsetReader reader) {
		String string;
		try {
			string = reader.readText().toString();
		} catch (Throwable thr) {
			callback.onError(TaskException.wrap(thr, "Error loading " + resource));
			return;
		}
		callback.onSuccess(string);
	}
	
}
