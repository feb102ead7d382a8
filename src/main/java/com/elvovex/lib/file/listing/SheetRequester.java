/*
 * Client side of the remote sheet store. Each request opens a flagged order, writes a one-byte
 * opcode and its arguments in a fixed order, and registers a handler for the reply. Single and
 * list lookups use SheetCallback and SheetListCallback, which answer through completeItem and
 * completeList. Range and mode listings use FileListHandler, and the full request uses
 * FileCountHandler. Write failures are reported to the caller's Callback.
 */
package com.elvovex.lib.file.listing;

import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.boot.app.animation.order.OrderWriter;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.account.Account;
import com.elvovex.lib.account.PackEntry;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;
import com.elvovex.lib.b.a.cache.ServiceQuery;

public final class SheetRequester extends AbstractRemoteBlockStore implements SheetLoader {

	public SheetRequester(Animation animation, SecretKey encryption, Authentication authentication) {
		super(animation, encryption, authentication);
	}
		
	public static SheetRequester create(ServiceQuery query, String memoryId, SecretKey encryption, Authentication authentication) {
		// Resolved under the "sheet" service name for the given memory id.
		Animation animation = query.request(memoryId, "sheet");
		return new SheetRequester(animation, encryption, authentication);
	}
	
	@Override
	protected ObjectSerializer itemSerializer() {
		// Items are serialized as Account objects, which the reply handlers cast to SheetItem.
		return Account.serializer;
	}
	
	@Override
	protected ObjectSerializer keySerializer() {
		return PackEntry.SERIALIZER;
	}
	
	@Override
	protected ObjectSerializer payloadSerializer() {
		// requestMode writes its options with this same ListOptions serializer.
		return ListOptions.serializer;
	}
	
	@Override
	public void requestSheet(final Callback callback, final PackKey key) {
		// Delegates with recent set to false.
		requestSheetFlag(callback, key, false);
	}
	
	@Override
	public void requestSheetFlag(final Callback callback, final PackKey key, boolean recent) {
		try {			
			OrderWriter writer = newFlaggedRequest();
			writer.writeByte((byte) 10);
			PackKey.SERIALIZER.writeNullable(writer, key);
			// The flag is sent in the request and also kept in SheetCallback for completeItem.
			writer.writeBoolean(recent);
			writer.write(new SheetCallback(this, callback, recent));
									
		} catch (TaskException e) {
			callback.onError(e);
		}
	}
	
	@Override
	public void requestList(final Callback callback, final KeyList queries, boolean recent) {
		try {			
			OrderWriter writer = newFlaggedRequest();
			writer.writeByte((byte) 11);
			// The count precedes the keys so the reader knows how many follow; for example, two
			// keys write 2 and then two nullable key entries.
			writer.writeLong(queries.size());
			for (long i = 0; i < queries.size(); i++) {
				PackKey.SERIALIZER.writeNullable(writer, queries.get(i));
			}
			writer.writeBoolean(recent);
			writer.write(new SheetListCallback(this, callback, recent));
									
		} catch (TaskException e) {
			callback.onError(e);
		}
	}
	
	@Override
	public void requestRange(final Callback callback, final long index, final long length, final boolean reload) {
		try {			
			OrderWriter writer = newFlaggedRequest();
			// Opcodes 20 and 22 share FileListHandler; 22 differs only by the nullable ListOptions
			// written between length and the reload flag.
			writer.writeByte((byte) 20);
			writer.writeLong(index);
			writer.writeLong(length);
			writer.writeBoolean(reload);
			writer.write(new FileListHandler(this, callback, reload));
									
		} catch (TaskException e) {
			callback.onError(e);
		}
	}
	
	@Override
	public void requestMode(final Callback callback, final long index, final long length, final ListOptions options, final boolean reload) {
		try {			
			OrderWriter writer = newFlaggedRequest();
			writer.writeByte((byte) 22);
			writer.writeLong(index);
			writer.writeLong(length);
			ListOptions.serializer.writeNullable(writer, options);
			writer.writeBoolean(reload);
			writer.write(new FileListHandler(this, callback, reload));
									
		} catch (TaskException e) {
			callback.onError(e);
		}
	}
	
	@Override
	public void requestAll(final Callback callback) {
		try {			
			OrderWriter writer = newFlaggedRequest();
			// Opcode 30 carries no arguments.
			writer.writeByte((byte) 30);
			writer.write(new FileCountHandler(this, callback));
									
		} catch (TaskException e) {
			callback.onError(e);
		}
	}
	
}
