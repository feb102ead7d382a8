/*
 * Sends note-chunk requests over the "entry" channel of the note service and decodes the replies
 * through NoteQueryCallback. Items are decoded as PageInfo and keys as FileKey, through the two
 * serializer overrides.
 */
package com.elvovex.lib.note.cache.request;

import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.boot.app.animation.order.OrderWriter;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.session.data.FileKey;
import com.elvovex.lib.session.data.PageInfo;

/**
 * Remote access to the note entries.
 */
public final class NoteQuery extends AbstractRemoteBlockStore implements NoteLoader {

	public NoteQuery(Animation animation, SecretKey secretKey, Authentication auth) {
		super(animation, secretKey, auth);
	}

	public static NoteQuery create(ServiceQuery serviceQuery, String name, SecretKey secretKey, Authentication auth) {
		Animation animation = serviceQuery.request(name, "entry");
		return new NoteQuery(animation, secretKey, auth);
	}

	@Override
	protected ObjectSerializer itemSerializer() {
		return PageInfo.SERIALIZER;
	}
	
	@Override
	protected ObjectSerializer keySerializer() {
		return FileKey.SERIALIZER;
	}

	@Override
	public void requestNotes(Callback callback, long skip, long max, Member site, FileKey after, boolean allowStale) {
		try {
			// The writes below set the request layout in this order: a leading byte 1, skip, max,
			// nullable member, nullable after key and the stale flag. For example, NoteCursor's
			// fetch sends skip 0, max 64, its member and its last known key.
			OrderWriter stream = newRequest();
			stream.writeByte((byte)1);
			stream.writeLong(skip);
			stream.writeLong(max);
			Member.serializer.writeNullable(stream, site);
			FileKey.SERIALIZER.writeNullable(stream, after);
			stream.writeBoolean(allowStale);
			stream.write(new NoteQueryCallback(this, callback, allowStale));
		} catch (TaskException e) {
			// Failures while writing the request go to the caller's callback instead of being
			// thrown.
			callback.onError(e);
		}
	}
	
	
}
