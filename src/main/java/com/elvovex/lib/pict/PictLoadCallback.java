package com.elvovex.lib.pict;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.handle.Data;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.codec.stream.ConditionalReader;

/**
 * Adapts a stream read to a Callback; the whole remaining stream is taken as one encoded picture.
 */
final class PictLoadCallback implements com.elvovex.lib.codec.stream.Callback {

	final Callback feedback;
	final Data data;
	
	PictLoadCallback(Callback feedback, Data data) {
		this.feedback = feedback;
		this.data = data;
	}

	@Override
	public void accept(Object reader) {
		onResult((ConditionalReader) reader);
	}

	public void onResult(final ConditionalReader reader) {
		try {
			// success; return pict
			if (reader.available() == 0) {
				// we have image EOF (aka error loading the picture)
				feedback.onSuccess((Object) null);
			} else {
				// read from
				byte[] binary = reader.readBytes(reader.available());
	
				// pass information to feedback
				feedback.onSuccess(new EncodedPict(binary));
			}
		} catch (TaskException exp) {
			// pass information to feedback
			feedback.onError(new TaskException(exp, "Error loading " + data.toString()));
		}
	}
}
