/*
 * Decodes the reply to a rapport request. A leading true flag is followed by a long count and that
 * many items, each read with the owning service's item serializer and wrapped by the service. The
 * finished list goes back through the service with the listener and the notify flag. A false flag
 * is followed by a serialized error, which goes straight to the listener.
 */
package com.elvovex.lib.account.message;

import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;

class RapportCallback implements OrderCallback {

	final RapportService owner;
	final Callback listener;
	/**
	 * Copied from the request, so the reply is completed with the same flag that was sent to the
	 * server.
	 */
	final boolean notifyList;
	
	RapportCallback(RapportService owner, Callback listener, boolean notifyList) {
		this.owner = owner;
		this.listener = listener;
		this.notifyList=notifyList;
	}
	
	@Override
	public void onWrite(SerialDecoder parser, int errors) throws TaskException {
		if (parser.readBoolean() == true) {
			// array of elements
			long amount = parser.readLong(); 
			KeyedList items = new KeyedList(amount);
			for (long n = 0; n < amount; n++) { 
				items.add(owner.wrapLoader((Keyed)owner.itemSerializer().readNullable(parser)));
			}
			// notify
			owner.completeList(listener, items, this.notifyList);
		} else {  
			// no array, read error
			TaskException e = (TaskException)TaskException.serializer.readNullable(parser); 
			listener.onError(e);
		} 

	}

	@Override
	public void onError(TaskException e) {
		listener.onError(e);
	}
	

}
