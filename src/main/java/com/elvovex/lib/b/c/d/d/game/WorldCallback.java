/*
 * Decodes the reply to an uncompressed game/world request into a Draft. After a true status flag
 * it reads a nullable Forum for the draft, a nullable Suid as its attachment, and the content
 * through the owning client's serializer. It then passes the draft to onSuccess. A false flag is
 * followed by a serialized TaskException instead.
 */
package com.elvovex.lib.b.c.d.d.game;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.forum.model.Draft;
import com.elvovex.lib.forum.model.Forum;

class WorldCallback implements OrderCallback {

	final GameServiceClient owner;
	final Callback callback;
	

	WorldCallback(GameServiceClient owner, Callback callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onWrite(final SerialDecoder decoder, int transferedBytes) throws TaskException {
		if (decoder.readBoolean()) {
			// success
			
			// load game/world data
			Draft draft = new Draft((Forum)Forum.SERIALIZER.readNullable(decoder));
			draft.setAttachment((Suid)Suid.SERIALIZER.readNullable(decoder));
			draft.setContent(owner.serializer.readNullable(decoder));
			
			// done
			callback.onSuccess(draft);
		} else {
			// error
			callback.onError((TaskException)TaskException.serializer.readNullable(decoder));
		}
	}
	
	@Override
	public void onError(TaskException error) {
		callback.onError(error);
	}

}
