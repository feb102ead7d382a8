/*
 * Decodes a list reply into a KeyedList and hands it to SheetRequester for delivery instead of
 * calling the callback directly. After a true success flag it reads a long size, then that many
 * entries with the Account serializer, and passes each one through service.wrapLoader. The
 * finished list goes to completeList together with the detailed flag.
 */
package com.elvovex.lib.file.listing;

import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.account.Account;

/**
 * Handles list results from the server. Each entry read is passed through the service
 * before the list is delivered.
 * 
 */
class FileListHandler implements OrderCallback {

	final SheetRequester service;
	final Callback responder;
	final boolean detailed;
	
	FileListHandler(SheetRequester service, Callback responder, boolean detailed) {
		this.service = service;
		this.responder = responder;
		this.detailed = detailed;
	}
	
	@Override
	public void onWrite(SerialDecoder in, int streamVersion) throws TaskException {
		boolean success = in.readBoolean();
		if (success) {
			long listSize = in.readLong();
			KeyedList files = new KeyedList(listSize);
			for (long i = 0; i < listSize; i++) {
				Keyed sheet = (Keyed) Account.serializer.readNullable(in);
				
				// Entries are added in stream order, so the list keeps the server's ordering.
				sheet = service.wrapLoader(sheet);
				files.add(sheet);
			}
			
			// deliver
			service.completeList(responder, files, detailed);			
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
