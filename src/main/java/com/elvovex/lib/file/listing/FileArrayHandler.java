/*
 * Decodes the reply to the list command that FileListClient.listFiles sends as command 2, turning
 * it into a Pict array for the callback. A leading success flag chooses between the result and a
 * serialized TaskException. On success, a presence flag separates a null result from an array,
 * which may be empty.
 */
package com.elvovex.lib.file.listing;

import java.util.ArrayList;
import java.util.List;

import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;

/**
 * Handles the results from the server for the list command.
 * 
 */
class FileArrayHandler implements OrderCallback {

	final FileListClient client;
	final Callback responder;
	
	FileArrayHandler(FileListClient client, Callback responder) {
		this.client = client;
		this.responder = responder;
	}
	
	@Override
	public void onWrite(SerialDecoder in, int streamVersion) throws TaskException {
		boolean success = in.readBoolean();
		if (success) {
			boolean present = in.readBoolean();
			if (present) {
				long count = in.readLong();
				// The count arrives as a long but must fit an int-indexed Java array; for example,
				// -1 or 2147483648 is rejected before any entry is read.
				if (count < 0 || count > Integer.MAX_VALUE) {
					throw new IllegalArgumentException("Invalid entry count: " + count);
				}
				List<Pict> pictList = new ArrayList<Pict>();
				for (long i = 0; i < count; i++) {
					pictList.add((Pict) Pict.CODEC.readNullable(in));
				}
				Pict[] picts = pictList.toArray(new Pict[pictList.size()]);
				
				// return entry array
				responder.onSuccess(picts);
			} else {
				// null
				responder.onSuccess(null);
			}
		} else {
			TaskException taskException = (TaskException) TaskException.serializer.readNullable(in);
			responder.onError(taskException);
		}		
	}
	
	@Override
	public void onError(TaskException error) {
		responder.onError(error);
	}

}
