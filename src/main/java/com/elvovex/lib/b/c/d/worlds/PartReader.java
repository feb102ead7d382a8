/*
 * Reads a saved world file part by part, one call per part. Part 0 holds the signature bytes and
 * the digest, and part 1 holds the rest. With entire set on a compressed store, the digest in part
 * 0 is skipped and part 1 is decoded instead. Otherwise the digest from part 0 is decoded and
 * passed on. Any read failure is reported as an error and the stream is moved to its end.
 */
package com.elvovex.lib.b.c.d.worlds;

import com.elvovex.lib.boot.handle.Data;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.DataReader;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Receiver;

class PartReader implements Receiver {

	final WorldStore owner;
	final com.elvovex.lib.boot.schedule.Callback callback;
	final boolean entire;
	final Data handle;
	
	/**
	 * Counts the parts handled so far and chooses the branch for the next one.
	 */
	private int partIndex;
	
	PartReader(final WorldStore owner, final com.elvovex.lib.boot.schedule.Callback callback, final boolean entire, final Data handle) {
		this.owner = owner;
		this.callback = callback;
		this.entire = entire;
		this.handle = handle;
		
		partIndex = 0;
	}
	
	@Override
	public void accept(final Object entry) {
		process((DataReader) entry);
	}

	public void process(final DataReader stream) {
		try {
			switch (partIndex) {
			case 0:
				// check header signature
				for (int j = 0; j < owner.getSerializer().getBytes().length; j++) {
					// A signature mismatch is reported as a success with null rather than as an
					// error, so callers treat the file as having no digest.
					if (stream.readByte() != owner.getSerializer().getBytes()[j]) {
						callback.onSuccess(null);
						stream.seekEnd();
						return;
					}
				}
				
				// skip or read digest?
				if (entire && owner.compressed) {
					final SerialDecoder decoder = new SerialDecoder(stream);
					owner.getReader().skipNullable(decoder);
				} else {
					final SerialDecoder decoder = new SerialDecoder(stream);
					World digest = (World) owner.getReader().readNullable(decoder);
					decoder.seekEnd();
					callback.onSuccess(digest);
				}
				break;
			case 1:
				if (entire) {
					final SerialDecoder decoder = new SerialDecoder(stream);
					World digest = (World) owner.getReader().readNullable(decoder);
					decoder.seekEnd();
					callback.onSuccess(digest);
				} else {
					stream.seekEnd();
					// Without entire, only a single part is expected.
					callback.onError(new TaskException("Too many parts returned: " + partIndex));
				}
				break;
			default:
				stream.seekEnd();
				callback.onError(new TaskException("Too many parts returned: " + partIndex));
				break;
			}
			partIndex++;
		} catch (final Exception e) {
			callback.onError(new TaskException(e, "Error loading " + handle.toString()));
			try {
				stream.seekEnd();
			} catch (final Exception e1) {
				// ignore
			}
		}
	}	
}
