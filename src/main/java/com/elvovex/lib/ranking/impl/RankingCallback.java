/*
 * Decodes the reply to an entries request sent by RankingTable. The reply holds a success flag and
 * then one of two things. On success it is a long count followed by that many nullable items, each
 * converted by the owner and handed back through deliverEntries with the original moving flag. On
 * failure it is a serialized TaskException passed to the listener's onError.
 */
package com.elvovex.lib.ranking.impl;

import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.suid.ArrayKeyList;
import com.elvovex.lib.suid.Keyed;

class RankingCallback implements OrderCallback {
	
	final RankingTable owner;
	final Callback listener;
	final boolean moving;

	RankingCallback(RankingTable owner, Callback listener, boolean moving) {
		this.owner = owner;
		this.listener = listener;
		this.moving = moving;
	}

	@Override
	public void onWrite(SerialDecoder decoder, int result) throws TaskException {
		boolean success = decoder.readBoolean();
		if (success) {
			long entriesLength = decoder.readLong();
			// Initial capacity is clamped to 0..1024, so a count of 5000 starts at 1024 and grows,
			// and a negative count gives 0 while the loop reads nothing.
			ArrayKeyList entries = new ArrayKeyList(Math.max(0L, Math.min(entriesLength, 1024L)));
			for (long i = 0; i < entriesLength; i++) {
				Keyed entry = (Keyed) owner.itemSerializer().readNullable(decoder);
				entries.add(owner.convert(entry));
			}
			owner.deliverEntries(listener, entries, moving);
			
		} else {
			TaskException cause = (TaskException) TaskException.serializer.readNullable(decoder);
			listener.onError(cause);
		}
	}

	@Override
	public void onError(TaskException cause) {
		listener.onError(cause);
	}
	
}
