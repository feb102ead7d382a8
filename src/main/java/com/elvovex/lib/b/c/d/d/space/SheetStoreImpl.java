/*
 * Read-write remote block store for the sheet service with Message items and Forum keys that adds
 * two ranged save requests. save and saveList always send unflagged requests through saveInternal
 * and saveListInternal. Each of those encodes an opcode, the index and count, the category or
 * categories and the flag, then registers a listener to decode the reply. A TaskException thrown
 * while building or sending goes to the caller's callback instead of propagating.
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
import com.elvovex.lib.forum.model.Forum;
import com.elvovex.lib.forum.model.Message;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;
import com.elvovex.lib.suid.KeyList;

public class SheetStoreImpl extends AbstractRemoteBlockStore implements SheetStore {
	
	public SheetStoreImpl(Animation gui, SecretKey key, Authentication auth) {
		super(gui, key, auth);
	}

	public static SheetStoreImpl create(ServerList servers, String host, SecretKey key, Authentication auth) {
		return new SheetStoreImpl(fromServers(servers, host, "sheet", 90000), key, auth);
	}
	
	@Override
	protected ObjectSerializer itemSerializer() {
		return Message.SERIALIZER;
	}
	
	@Override
	protected ObjectSerializer keySerializer() {
		return Forum.SERIALIZER;
	}


	@Override
	public void save(Callback callback, long index, long count, Category category) {
		saveInternal(callback, index, count, category, false);
	}	

	/**
	 * Opcode 1 carries a single nullable category and is decoded by SheetSaveListener; its layout
	 * matches EnrolWriteStoreImpl.writeInternal.
	 */
	public void saveInternal(final Callback callback, final long index, final long count, final Category category, boolean flagged) {
		try {
			OrderWriter writer = newRequest();
			writer.writeByte((byte) 1);
			writer.writeLong(index);
			writer.writeLong(count);
			Category.SERIALIZER.writeNullable(writer, category);
			writer.writeBoolean(flagged);
			writer.write(new SheetSaveListener(this, callback, flagged));
		} catch (TaskException e) {
			callback.onError(e);
		}
	}

	@Override
	public void saveList(Callback callback, long index, long count, KeyList list) {
		saveListInternal(callback, index, count, list, false);
	}	

	/**
	 * Opcode 3 carries a key count followed by each key. For example, a list of two keys writes 3,
	 * index, count, 2, both keys, then the flag. list must not be null: list.size() would throw a
	 * NullPointerException, which the TaskException catch does not handle.
	 */
	public void saveListInternal(final Callback callback, final long index, final long count, final KeyList list, boolean flagged) {
		try {
			OrderWriter writer = newRequest();
			writer.writeByte((byte) 3);
			writer.writeLong(index);
			writer.writeLong(count);
			writer.writeLong(list.size());
			for (long i = 0; i < list.size(); i++) {
				// Keys are encoded with Category.SERIALIZER rather than the store's keySerializer.
				Category.SERIALIZER.writeNullable(writer, list.get(i));
			}
			writer.writeBoolean(flagged);
			writer.write(new SheetListSaveListener(this, callback, flagged));
		} catch (TaskException e) {
			callback.onError(e);
		}
	}
}
