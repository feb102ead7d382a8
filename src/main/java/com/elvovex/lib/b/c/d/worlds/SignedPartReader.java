/*
 * Reads a full saved world in the layout WorldSaveTask writes. Part 0 must start with the
 * serializer's signature bytes and then holds the digest, which is skipped. Part 1 is decoded with
 * the writer serializer and handed to the callback. Unlike PartReader, a signature mismatch here
 * is an error, and so are extra parts. Exceptions become a TaskException that names the handle,
 * and the stream is moved to its end.
 */
package com.elvovex.lib.b.c.d.worlds;

import com.elvovex.lib.boot.handle.Data;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.DataReader;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Receiver;

class SignedPartReader implements Receiver {

	final Callback callback;
	final Data handle;
	final WorldStore owner;
	
	private int partIndex;
	
	SignedPartReader(final WorldStore owner, final Callback callback, final Data handle) {
		this.owner = owner;
		this.callback = callback;
		this.handle = handle;
		
		partIndex = 0;
	}

	@Override
	public void accept(final Object stream) {
		process((DataReader) stream);
	}
	
	public void process(final DataReader stream) {
		try {
			switch (partIndex) {
			case 0:
				// check header signature
				for (int j = 0; j < owner.getSerializer().getBytes().length; j++) {
					if (stream.readByte() != owner.getSerializer().getBytes()[j]) {
						callback.onError(new TaskException("Signature does not match."));
						stream.seekEnd();
						return;
					}
				}
				
				// skip digest
				final SerialDecoder decoder = new SerialDecoder(stream);
				owner.getReader().skipNullable(decoder);
				break;
			case 1:
				final SerialDecoder decoder2 = new SerialDecoder(stream);
				// Uses getWriter because WorldSaveTask writes the report with that serializer.
				callback.onSuccess(owner.getWriter().readNullable(decoder2));
				break;
			default:
				callback.onError(new TaskException("Too many parts returned."));
				stream.seekEnd();
				break;
			}
			partIndex++;
		} catch (final Exception e) {
			callback.onError(new TaskException(e, "Error loading " + handle.toString()));
			try {
				stream.seekEnd();
			} catch (final Exception e2) {
				// ignore
			}
		}
	}	
}
