/*
 * Client side of the remote cargo store. Each request opens a flagged order, writes a one-byte
 * opcode and its arguments, then registers a reply callback that decodes the answer for the
 * caller's Callback. Items use PackSpec and keys use PackEntry through the base block store. A
 * TaskException raised while writing goes to the same Callback instead of being thrown.
 */
package com.elvovex.lib.file.listing;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.math.Version;
import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.boot.app.animation.order.OrderWriter;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.account.PackEntry;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.account.PackSpec;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;
import com.elvovex.lib.b.a.cache.ServiceQuery;

public final class CargoRequester extends AbstractRemoteBlockStore implements PackLoader {

	public CargoRequester(Animation animation, SecretKey encryption, Authentication authentication) {
		super(animation, encryption, authentication);
	}
		
	public static CargoRequester create(ServiceQuery query, String memoryId, SecretKey encryption, Authentication authentication) {
		// The service is resolved by memory id under the "cargo" name; PackCache passes "pack" as
		// the memory id.
		Animation animation = query.request(memoryId, "cargo");
		return new CargoRequester(animation, encryption, authentication);
	}
	
	@Override
	protected ObjectSerializer itemSerializer() {
		return PackSpec.SERIALIZER;
	}
	
	@Override
	protected ObjectSerializer keySerializer() {
		return PackEntry.SERIALIZER;
	}
	
	@Override
	public void requestPackAll(final Callback callback) {
		try {			
			OrderWriter writer = newFlaggedRequest();
			// Opcode 0 takes no arguments, and its reply is read by CargoReadCallback as a Range.
			writer.writeByte((byte) 0);
			writer.write(new CargoReadCallback(this, callback));
			
		} catch (TaskException e) {
			callback.onError(e);
		}			
	}
	
	@Override
	public void requestPackRange(final Callback callback, final PackKey key, final Version oldPW, final long offset, final long length, String application) {
		try {			
			OrderWriter writer = newFlaggedRequest();
			// Opcode 10 is followed by key, old version, offset, length and application string, in
			// exactly this order. The reply is raw bytes, read by CargoValueCallback.
			writer.writeByte((byte) 10);
			PackKey.SERIALIZER.writeNullable(writer, key);
			Version.CODEC.writeNullable(writer, oldPW);
			writer.writeLong(offset);
			writer.writeLong(length);
			writer.writeString(application);
			writer.write(new CargoValueCallback(this, callback));
									
		} catch (TaskException e) {
			callback.onError(e);
		}			
	}
	
}
