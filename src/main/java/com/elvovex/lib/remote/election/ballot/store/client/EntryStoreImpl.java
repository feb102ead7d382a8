/*
 * Client for the "entry" service, built on AbstractRemoteBlockStore. It wraps the caller's
 * serializer into session and key serializers and exposes them, plus BallotCommand.serializer, as
 * the base class's item, key and payload serializers. Each of its two requests takes a fresh
 * OrderWriter from newRequest, writes a one-byte request code and its arguments, then registers a
 * callback that decodes the reply: EntryListCallback for the list request, CountCallback for the
 * count request. A TaskException raised while building a request goes to the client callback's
 * onError and is not thrown.
 */
package com.elvovex.lib.remote.election.ballot.store.client;

import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.boot.app.animation.order.OrderWriter;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.service.news.key.SuidKey;
import com.elvovex.lib.service.news.key.KeySerializer;
import com.elvovex.lib.service.news.key.SessionSerializer;

/**
 * Remote block store bound to the "entry" service.
 */
public final class EntryStoreImpl extends AbstractRemoteBlockStore implements EntryStore, com.elvovex.lib.online.social.board.wall.data.PageLoader  {
	
	/**
	 * The caller's serializer, used unwrapped for the cycle key in both requests.
	 */
	private ObjectSerializer serializer;

    /** The serializer for session objects. */
    private ObjectSerializer sessionSerializer;
	
	private ObjectSerializer keySerializer;
	
	public EntryStoreImpl(Animation animation, SecretKey key, Authentication authentication, ObjectSerializer serializer) {
		super(animation, key, authentication);
		this.serializer = serializer;
		
		sessionSerializer = new SessionSerializer(serializer);
		keySerializer = new KeySerializer(serializer);
	}
	
    public static EntryStoreImpl create(ServiceQuery query, String path, SecretKey key, Authentication authentication, ObjectSerializer serializer)  {
    	return new EntryStoreImpl(query.request(path, "entry"), key, authentication, serializer);
    }
 	
	private ObjectSerializer serializer() {
		return serializer;
	}
	
	@Override
	protected ObjectSerializer itemSerializer() {
		return sessionSerializer;
	}
	
	@Override
	protected ObjectSerializer keySerializer() {
		return keySerializer;
	}
	
	/**
	 * Payloads carried by this store are encoded as BallotCommand objects.
	 */
	@Override
	protected ObjectSerializer payloadSerializer() {
		return BallotCommand.serializer;
	}

	@Override
	public void putEntry(Callback callback, long start, long end, Key cycleId, SuidKey id) {
		// Sends the same request as putEntryFlagged with flagged set to false.
		putEntryFlagged(callback, start, end, cycleId, id, false);
	}
	
	public void putEntryFlagged(Callback callback, long start, long end, Key cycleId, SuidKey id, boolean flagged) {
		try {
			OrderWriter writer = newRequest();
			// request code
			writer.writeByte((byte) 12);
			// After request code 12 the arguments go in the order start, end, cycleId, id,
			// flagged, and this order must not change.
			writer.writeLong(start);
			writer.writeLong(end);
			serializer().writeNullable(writer, cycleId);
			keySerializer().writeNullable(writer, id);
			writer.writeBoolean(flagged);
			// The callback is registered after all arguments and keeps flagged, so completeList
			// receives the same value that was sent.
			writer.write(new EntryListCallback(this, callback, flagged));
		}
		catch(TaskException exception) {
			// A failure from newRequest or any write reaches the caller only through onError.
			callback.onError(exception);
		}
	}

	@Override
	public void removeEntry(Callback callback, Key cycleId, SuidKey id) {
		try {
			OrderWriter writer = newRequest();
			// request code
			writer.writeByte((byte) 22);
			// After request code 22 only cycleId and id follow; this request carries no flag, and
			// its reply is read as a count.
			serializer().writeNullable(writer, cycleId);
			keySerializer().writeNullable(writer, id);
			writer.write(new CountCallback(this, callback));
		}
		catch(TaskException exception) {
			callback.onError(exception);
		}
	}
}
