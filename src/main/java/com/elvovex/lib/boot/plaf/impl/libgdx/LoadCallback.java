/*
 * Takes a loaded stream for one graphic resource, reads it fully into bytes and schedules a
 * DecodeTask, which decodes the bytes and reports to the callback. That task reads its type,
 * options, format and resource from this object.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx;

import com.elvovex.lib.boot.handle.Data;
import com.elvovex.lib.boot.graphics.ScaleMode;
import com.elvovex.lib.boot.graphics2.GlTextureManager;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.codec.stream.ConditionalReader;
import com.elvovex.lib.a.task.TaskException;

class LoadCallback implements com.elvovex.lib.codec.stream.Callback {

	final PlatformLibGdx owner;
	final ResourceType type;
	final Callback callback;
	final ScaleMode options;
	final GlTextureManager format;
	final Data resource;
	
	LoadCallback(PlatformLibGdx owner, ResourceType type, Callback callback, ScaleMode options, GlTextureManager format, Data resource) {
		this.owner = owner;
		this.type = type;
		this.callback = callback;
		this.options = options;
		this.format = format;
		this.resource = resource;
	}
	
	@Override
	public void accept(Object resource) {
		// The incoming object has to be a ConditionalReader, or the cast throws before the try is
		// reached.
		handleData((ConditionalReader)resource);
	}

	public void handleData(ConditionalReader reader) {
		try {
			// load the data
			byte[] data = reader.readBytes(reader.available());
			
			// hand the data over for decoding
			owner.schedule(new DecodeTask(this, data));
		}
		catch (Throwable error) {
			// On a read or scheduling failure no DecodeTask runs, so the load is closed here with
			// onLoadDone.
			callback.onError(new TaskException("Error loading: " + resource, error));
			owner.onLoadDone();
		}
	}

}
