/*
 * Client for the "shown" service, built on AbstractRemoteBlockStore. It keeps the caller's
 * serializer for the election key sent in requests. It also wraps that serializer into binding and
 * binding-entry serializers, which the base class uses for items and keys. putMember sends request
 * code 1 with the election key, the member and a flag, and registers a ShownCallback that decodes
 * the single-item reply.
 */
package com.elvovex.lib.remote.election.ballot.store.client;

import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.boot.app.animation.order.OrderWriter;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.service.news.key.BindingEntrySerializer;
import com.elvovex.lib.service.news.key.BindingSerializer;

/**
 * Remote block store bound to the "shown" service.
 */
public final class ShownStoreImpl extends AbstractRemoteBlockStore implements ShownStore, com.elvovex.lib.online.social.board.wall.data.WallCache  {
	
	/**
	 * The unwrapped serializer, used only for the election key in putMemberFlagged.
	 */
	private ObjectSerializer serializer;
	
	private ObjectSerializer bindingSerializer;
	
	private ObjectSerializer entrySerializer;
	
	public ShownStoreImpl(Animation animation, SecretKey key, Authentication authentication, ObjectSerializer serializer) {
		super(animation, key, authentication);
		this.serializer = serializer;
		
		bindingSerializer = new BindingSerializer(serializer);
        entrySerializer = new BindingEntrySerializer(serializer); 
	}
	
    public static ShownStoreImpl create(ServiceQuery query, String path, SecretKey key, Authentication authentication, ObjectSerializer serializer)  {
    	return new ShownStoreImpl(query.request(path, "shown"), key, authentication, serializer);
    }
    
    private ObjectSerializer serializer() {
    	return serializer;
    }
    
	@Override
	protected ObjectSerializer itemSerializer() {
		return bindingSerializer;
	}
	
	@Override
	protected ObjectSerializer keySerializer() {
		return entrySerializer;
	}
	
	@Override
	public void putMember(Callback callback, Key electKey, Member member) {
		// Sends the same request as putMemberFlagged with flagged set to false.
		putMemberFlagged(callback, electKey, member, false);
	}
 	
	public void putMemberFlagged(Callback callback, Key electKey, Member member, boolean flagged) {
		try {
			OrderWriter writer = newRequest();
			// request code
			writer.writeByte((byte) 1);
			// After request code 1 the arguments go in the order electKey, member, flagged, and
			// this order must not change.
			serializer().writeNullable(writer, electKey);
			// The member is written as nullable, so a null member is sent rather than rejected
			// here.
			Member.serializer.writeNullable(writer, member);
			writer.writeBoolean(flagged);
			// flagged is also given to the callback, so completeItem receives the same value that
			// was sent.
			writer.write(new ShownCallback(this, callback, flagged));
		}
		catch(TaskException exception) {
			// A failure from newRequest or any write reaches the caller only through onError.
			callback.onError(exception);
		}
	}
}
