/*
 * Holds the remote endpoints for notes and gives out one NoteCursor per member, created on first
 * request and reused after that. The cursors call back into loadNote, requestNotes and sendShown.
 * These forward to endpoints that create builds from one service query: a RemoteCall used by
 * loadNote, a NoteLoader for note chunks and a NoteShower for the shown state.
 */
package com.elvovex.lib.note.cache;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.b.a.async.AsyncBase;
import com.elvovex.lib.b.a.async.ManagerType;
import com.elvovex.lib.xio.xo.Session;
import com.elvovex.lib.b.a.cache.NetworkDiscovery;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.session.data.FileKey;
import com.elvovex.lib.session.data.PageRange;
import com.elvovex.lib.remote.call.RemoteCall;
import com.elvovex.lib.remote.call.RemoteCallImpl;
import com.elvovex.lib.note.cache.request.NoteLoader;
import com.elvovex.lib.note.cache.request.NoteQuery;
import com.elvovex.lib.note.cache.request.NoteShowQuery;
import com.elvovex.lib.note.cache.request.NoteShower;

import java.util.HashMap;
import java.util.Map;

/**
 * The note manager. Keeps one cursor per member, created as needed.
 * @see NoteCursor
 */
public final class NoteManager extends AsyncBase {

	/**
	 * Key that the discovery overload of create uses to look up the note service.
	 */
	public static final ManagerType NOTE_TYPE = new ManagerType("note");
	
	@Override
	protected Session getHandler() {
		// getStore reads the base class's handler, so this returns that handler and not the store
		// field declared below.
		return getStore();
	}
	
	private NoteLoader store;
	private NoteShower sender;
	
	// the cursors by member
	private final Map cursors = new HashMap(4);
	
	@Override
	public String getName() {
		return "note";
	}
	
	private NoteManager(UserManager user, RemoteCall remote, NoteLoader store, NoteShower sender) {
		super(user, remote);
		
		this.store = store;
		this.sender = sender;
	}

	public static NoteManager create(UserManager user, NetworkDiscovery discovery) {
		return create(user, discovery.getDiscovery().findService(NoteManager.NOTE_TYPE));
	}

	public static NoteManager create(UserManager user, ServiceQuery serviceQuery) {
		return new NoteManager(
				user,
				RemoteCallImpl.create(serviceQuery, "note", serviceQuery.getEncryption(), user),
				NoteQuery.create(serviceQuery, "note", serviceQuery.getEncryption(), user),
				NoteShowQuery.create(serviceQuery, "note", serviceQuery.getEncryption(), user));
	}

	public void reset() {
		// nothing to do
	}
	
	protected RemoteCall getStore() {
		return (RemoteCall)super.getHandler();
	}

	public NoteCursor getCursor() {
		return cursorFor(getMember());
	}

	public NoteCursor cursorFor(Member member) {
		// Because the map is keyed by member, each member gets exactly one cursor, and its cached
		// notes and refresh state last across calls.
		NoteCursor manager = (NoteCursor)cursors.get(member);
		
		if (manager == null) {
			// create the cursor and cache it
			manager = new NoteCursor(this, member);
			cursors.put(member, manager);
		}
		
		return manager;
	}
	
	void loadNote(Listener listener, FileKey key, Member site) {
		// load the note
		getStore().execute(listener, key, site);
	}
	
	void requestNotes(Callback callback, long start, long count, Member site, FileKey after) {
		// allowStale is always false here. NoteQueryCallback later hands it to completeList as its
		// replace flag.
		this.store.requestNotes(callback, start, count, site, after, false);
	}	
	
	void sendShown(Callback callback, Member site) {
		// The range pairs the cursor's member with the value of getMember().
		this.sender.send(callback, new PageRange(site, this.getMember()));
	}

}
