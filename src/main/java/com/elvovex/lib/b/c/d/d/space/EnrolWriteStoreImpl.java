/*
 * Remote block store for the enrol service that decodes items as Statistics, encodes keys as
 * Ticket and adds one ranged write request. write always sends the request unflagged through
 * writeInternal. writeInternal encodes the request and registers an EnrolSaveListener to decode
 * the reply. A TaskException raised while building or sending the request goes to the callback
 * instead of propagating.
 */
package com.elvovex.lib.b.c.d.d.space;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.b.a.cache.ServerList;
import com.elvovex.lib.boot.app.animation.order.OrderWriter;
import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.forum.model.Statistics;
import com.elvovex.lib.forum.model.Ticket;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;

public class EnrolWriteStoreImpl extends AbstractRemoteBlockStore implements SheetWriteStore {
	
	public EnrolWriteStoreImpl(Animation gui, SecretKey key, Authentication auth) {
		super(gui, key, auth);
	}

	public static EnrolWriteStoreImpl create(ServerList servers, String host, SecretKey key, Authentication auth) {
		return new EnrolWriteStoreImpl(fromServers(servers, host, "enrol", 90000), key, auth);
	}
	
	@Override
	protected ObjectSerializer itemSerializer() {
		return Statistics.SERIALIZER;
	}
	
	@Override
	protected ObjectSerializer keySerializer() {
		return Ticket.SERIALIZER;
	}


	@Override
	public void write(Callback callback, long index, long count, Category category) {
		writeInternal(callback, index, count, category, false);
	}

	/**
	 * Request layout is opcode byte 1, index, count, nullable category, then the flag. The same
	 * flag goes to the listener so the reply completes with it. Callers of this method can pass
	 * true, which write never does.
	 */
	public void writeInternal(final Callback callback, final long index, final long count, final Category category, boolean flagged) {
		try {
			OrderWriter writer = newRequest();
			writer.writeByte((byte) 1);
			writer.writeLong(index);
			writer.writeLong(count);
			Category.SERIALIZER.writeNullable(writer, category);
			writer.writeBoolean(flagged);
			writer.write(new EnrolSaveListener(this, callback, flagged));
		} catch (TaskException e) {
			callback.onError(e);
		}
	}

}
