/*
 * Fetches the shown state for a PageRange over the note service's "shown" channel, with a
 * PageGroup as the reply item. NoteManager.sendShown calls send, and NoteCursorLoadListener uses
 * the decoded group to set the cursor's current note.
 */
package com.elvovex.lib.note.cache.request;

import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.session.data.PageGroup;
import com.elvovex.lib.session.data.PageRange;

/**
 * Remote access to the shown notes.
 */
public class NoteShowQuery extends AbstractRemoteBlockStore implements NoteShower {

	public NoteShowQuery(Animation animation, SecretKey secretKey, Authentication authentication) {
		super(animation, secretKey, authentication);
	}

	public static NoteShowQuery create(ServiceQuery serviceQuery, String name, SecretKey secretKey, Authentication authentication) {
		Animation animation = serviceQuery.request(name, "shown");
		return new NoteShowQuery(animation, secretKey, authentication);
	}
	
	@Override
	protected ObjectSerializer itemSerializer() {
		return PageGroup.SERIALIZER;
	}
	
	@Override
	protected ObjectSerializer keySerializer() {
		return PageRange.SERIALIZER;
	}
	
	@Override
	public void send(Callback callback, PageRange range) {
		// The range is passed as the entry key, which keySerializer encodes with
		// PageRange.SERIALIZER; the reply item is decoded with PageGroup.SERIALIZER.
		queryEntry(callback, range);
	}
	
}
