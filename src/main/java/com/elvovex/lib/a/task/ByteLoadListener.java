/*
 * Turns a stream callback into a task callback. Once the reader is ready, all its available bytes
 * are read and passed to onSuccess. Any throwable is wrapped into a TaskException naming the
 * resource and passed to onError instead, and the early return keeps onSuccess from also running.
 */
package com.elvovex.lib.a.task;

@SuppressWarnings("rawtypes")
final class ByteLoadListener implements com.elvovex.lib.codec.stream.Callback {

	final com.elvovex.lib.boot.schedule.Callback callback;
	final com.elvovex.lib.boot.handle.Data resource;
	
	ByteLoadListener(com.elvovex.lib.boot.schedule.Callback callback, com.elvovex.lib.boot.handle.Data resource) {
		this.callback = callback;
		this.resource = resource;
	}
	
	@Override
	public void accept(Object value) {
		onBytesLoaded((com.elvovex.lib.codec.stream.ConditionalReader)value);
	}

	public void onBytesLoaded(final com.elvovex.lib.codec.stream.ConditionalReader reader) {
			byte[] bytes;
			try {
				// read the available bytes
				bytes = reader.readBytes(reader.available());
			} catch (Throwable thr) {
				callback.onError(new TaskException(thr, "Error loading " + resource));
				return;
			}
			callback.onSuccess(bytes);
	}
	
}
