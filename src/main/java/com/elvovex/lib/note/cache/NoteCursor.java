package com.elvovex.lib.note.cache;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.RenderThreadCheck;
import com.elvovex.lib.time.Clock;
import com.elvovex.lib.b.a.async.AsyncBase;
import com.elvovex.lib.b.a.async.AsyncWrapper;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.session.data.FileKey;
import com.elvovex.lib.session.data.PageInfo;

import java.util.ArrayList;
import java.util.List;

public class NoteCursor extends AsyncWrapper {

	@Override
	public AsyncBase getBase() {
		return getManager();
	}
	
	private Member key;
	
	// where the next fetch from server starts
	FileKey nextNote;
	// whether this was already loaded (the current note is properly defined once that is true) 
	boolean loaded;
	
	// the gathered notes in descending order
	List notes;
	// the current note
	FileKey currentNote;
	
	// the single lock for sync'ing all the cursor access
	final Object lock = new Object();

	// time of the last finished fetch
	long lastRefresh;
	// whether the last fetch failed (delays the next refresh)
	boolean stale;
	
	// listeners waiting for the pending fetch (null if no fetch is pending)
	List pendingListeners;

	NoteCursor(NoteManager manager, Member key) {
		super(manager);
		
		this.nextNote = null;
		this.loaded = false;
		
		this.notes = new ArrayList(128);
		this.currentNote = null;

		this.key = key;
		this.lastRefresh = Long.MIN_VALUE;
		this.stale = false;
	}

	public NoteManager getManager() {
		return (NoteManager)super.getBase();
	}
	
	public void refreshIfStale(boolean detail) {
		boolean needLoad = false;
		synchronized (lock) {
			if (pendingListeners == null) {
				if (lastRefresh < (Clock.now() - (detail ? 300000L : 30000L) - (stale ? 60000L : 0L))) {
					needLoad = true;
				}
			}
		}
		
		if (needLoad) {
			addListener(Listener.NOOP);
		}
	}

	public void addListener(Listener listener) {
		// render thread check (must be called from there)
		RenderThreadCheck.check();

		// remember the listener
		boolean didFirstAdd;
		synchronized (lock) {
			List listeners = pendingListeners;
			if (listeners == null) {
				didFirstAdd = true;			
				listeners = new ArrayList(2);
			} else {
				didFirstAdd = false;
			}
			listeners.add(listener);
			this.pendingListeners = listeners;
		}
		
		if (didFirstAdd) {
			if (loaded) {
				// already loaded previously so this is a refresh for the newest
				fetchFrom(nextNote);
			} else {
				// first go through the shown call, the newest notes are loaded afterwards
				getManager().sendShown(new NoteCursorLoadListener(this), key);
			}
		}
	}
	
	void fetchFrom(FileKey previousNote) {
		// request the next chunk of notes
		getManager().requestNotes(
				new NoteCursorFetchListener(this),
				0L, 64L, // 64 notes chunks
				key, previousNote);
	}
	
	public PageInfo getNote(long position) {
		// render thread check (must be called from there)
		RenderThreadCheck.check();
		
		// access the note
		return (PageInfo)notes.get((int)position);
	}
	
	public long getCount() {
		// render thread check (must be called from there)
		RenderThreadCheck.check();
		
		return notes.size();
	}
	
	public long countCurrent() {
		// render thread check (must be called from there)
		RenderThreadCheck.check();
		
		// count how many in cache are notes AFTER the current one (as they are sorted newest first)
		if (currentNote != null) {
			final int size = notes.size();
			for (int i = 0; i < size; i++) {
				if (((PageInfo)notes.get(i)).getKeyRef().sameAs(currentNote)) {
					// count loaded notes BEFORE it (is the number of notes after the current one in sorted array)
					return i;
				}
			}
			// all notes are AFTER it?
			return notes.size();
		} else {
			return notes.size();
		}
	}

	public FileKey getCurrentNote() {
		return currentNote;
	}
	
	public void moveTo(Listener listener) {
		// render thread check (must be called from there)
		RenderThreadCheck.check();
		
		if ((nextNote != null) && !nextNote.sameAs(currentNote)) {
				
			// change current note to the new top note
			this.currentNote = nextNote;
			
			// load the note
			getManager().loadNote(listener, currentNote, key);
		}
	}
	
}
