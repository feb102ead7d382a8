package com.elvovex.lib.mail;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.a.async.AsyncBase;
import com.elvovex.lib.b.a.async.AsyncWrapper;
import com.elvovex.lib.b.e.topic.AccountId;
import com.elvovex.lib.b.e.topic.Audience;
import com.elvovex.lib.b.e.topic.AudienceId;
import com.elvovex.lib.b.e.topic.Discussion;
import com.elvovex.lib.b.e.topic.ShownInfo;
import com.elvovex.lib.b.e.topic.Topic;
import com.elvovex.lib.b.e.topic.TopicState;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.RenderThreadCheck;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.properties.IndexedMap;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.time.Clock;

import java.util.ArrayList;
import java.util.List;

/**
 * Manages a local loaded cache of entries and all its events (posts) in the mailbox and makes sure caches are properly marked dirty, load from the 
 * network, notify listeners, etc. 
 * <p>Note: All API functions must be launched from the main render thread only.</p>
 * @see MailService
 */
public class TopicCache extends AsyncWrapper {

	/** Returns the base async object that is wrapped. */
	@Override
	public AsyncBase getBase() {
		return getContext();
	}
	
	/** Returns the base async object that is wrapped. */
	public MailService getContext() {
		return (MailService) super.getBase();
	}
	
	/**
	 * Account whose mailbox this cache holds; sent with every load and update request and compared
	 * against each loaded post's user.
	 */
	Member owner;
	
	/**
	 * Resume point for the next loadLatest; null until a load has produced at least one entry,
	 * which makes the next load fall back to the last 30 days.
	 */
	private AccountId since = null;
	
	IndexedMap entries = new IndexedMap(128);
	private List sortQueue = new ArrayList(128); // temp queue
	
	/**
	 * Guards only pending, lastLoad and failed, which background callbacks also write; entries and
	 * since are touched on the render thread and are not covered by it.
	 */
	final Object lock = new Object();
	// this lock protects the following listener + time
	List pending;
	long lastLoad;
	boolean failed;
	
	TopicCache(MailService mail, Member owner) {
		super(mail);
		
		this.owner = owner;
		// Long.MIN_VALUE makes the first refresh always pass the age check.
		lastLoad = Long.MIN_VALUE;
		failed = false;
	}
	
	/** All functions must be launched from main render thread only. */
	public void refresh(boolean force) {
		RenderThreadCheck.check();
		
		// TODO: check if both conditions need to be true at the same time (i.e. is failed is set to true but then we get a regular force refresh, shouldn't both be checked)
		boolean forcedLoad = false;
		// Example: non-forced after a failure needs lastLoad older than now minus 75000 ms; forced
		// without failure needs only 60000 ms.
		synchronized(lock) {
			long threshold = Clock.now();
			threshold -= (force ? 60000l : 15000l);
			threshold -= (failed ? 60000l : 0);
			
			// No refresh while a load is pending, so repeated calls never stack requests.
			if (pending == null && lastLoad < threshold) {
				forcedLoad = true;
			}
		}
		if (forcedLoad) {
			loadLatest(Listener.NOOP);
		}
	}
	
	/** All functions must be launched from main render thread only. */
	public void loadLatest(Listener listener) {		
		RenderThreadCheck.check();
		
		boolean load = false;
		// The first caller finds pending null and starts the load; everyone else just joins the
		// same listener list and is notified by the one result.
		synchronized(lock) {
			List listenerList = pending;
			if (listenerList == null) {
				load = true;
				listenerList = new ArrayList(2);
			}
			
			listenerList.add(listener);
			pending = listenerList;
		}
		
		if (load) {
			// optimize: we load only since the latest entry or, at the beginning, only the latest 30 days
			AccountId since;
			if (this.since == null) {
				// 30 days in milliseconds: 30 * 24 * 3600 * 1000 = 2592000000; the long suffixes
				// keep the product from overflowing int.
				since = AccountId.of(Clock.now() - 30l * 24l * 3600l * 1000l);
			} else {
				since = this.since;
			}
			
			SettableValueHolder before = new SettableValueHolder();
			SettableValueHolder after = new SettableValueHolder();
			ResourceLoader loader = new ResourceLoader();			
			
			// Two parallel requests share one ResourceLoader; its progress listener fires once
			// both results are in.
			getContext().send(loader.addResult(before), 0l, 100l, owner, since);
			getContext().send(loader.addResult(after), 0l, 100l, getContext().getScheduler(), owner, since, null);
			loader.setProgressListener(new LoadTopicsTask(this, before, after));
		}
	}
	
	/** Applies the loaded list + notifies all listeners that it is all done. */
	void applyLoaded(KeyedList loadTopicList, KeyedList list, KeyedList shownList) {
		// Runs on the render thread and is the single place where a successful load clears pending
		// and notifies listeners.
		RenderThreadCheck.check();
		
		if (list != null) {
			for(long j=0; j<list.size(); j++) {
				Discussion item = (Discussion) list.get(j);
				TopicState entry = findEntry(item.getForum());
				if (entry != null) {
					entry.applyState(item);
				} else {
					entry = TopicState.fromState(item);
					entries.put(entry.getId(), entry);
				}
				
				// Entries with no target, owned by this cache's owner and without group info are
				// dropped right after being created or updated.
				if (item.getTarget() == null) {
					if (item.getUser().equals(owner)) {
						if (item.getGroupInfo() == null) {
							entries.remove(entry.getId());
						}
					}
				}
			}
		}
		
		// apply all + any shown info's
		if (shownList != null) {
			for(long j=0; j<shownList.size(); j++) {
				ShownInfo shown = (ShownInfo) shownList.get(j);
				
				TopicState entry = findEntry(shown.getTopic());
				if (entry != null) {
					entry.applyShown(shown);
				}
			}
		}
		
		if (loadTopicList != null) {
			for(long i=0; i<loadTopicList.size(); i++) {
				Topic topic = (Topic) loadTopicList.get(i);				
				TopicState entry = findEntry(topic.getParentForum());
				if (entry != null) {
					entry.applyTopic(topic);
				}
			}
		}
		
		// re-insert all entries in sorted order
		if (entries.size() > 0) {
			for(int i=0; i<entries.size(); i++) {
				sortQueue.add(entries.get(i));
			}
			
			// Cleared before re-inserting so the map order becomes the pick order.
			entries.clear();
			
			while (sortQueue.size() > 0) {
				// pick the next entry to re-insert
				TopicState bestOption = (TopicState) sortQueue.get(0);
				for(int i=1; i<sortQueue.size(); i++) {
					TopicState nextOption = (TopicState) sortQueue.get(i);
					if (nextOption.getAccount() == null) {
						// all topics without an account don't matter...
					} else if (bestOption.getAccount() == null) {
						bestOption = nextOption;
					} else if (nextOption.getAccount().sameAs(bestOption.getAccount())) {
						bestOption = nextOption;
					}
				}
				
				entries.put(bestOption.getId(), bestOption);
				sortQueue.remove(bestOption);
			}
		}
		
		// update the 'since' variable for the next load
		if (entries.size() > 0) {
			since = ((TopicState) entries.get(0)).getAccount();
		}
		
		List listeners;
		// Listeners are taken out under the lock but called outside it, so a listener that calls
		// loadLatest starts a fresh load instead of joining a finished one.
		synchronized(lock) {
			listeners = pending;
			pending = null;
			lastLoad = Clock.now();
			failed = false;
		}
		
		if (listeners != null) {
			for(int i=0; i<listeners.size(); i++) {
				((Listener) listeners.get(i)).onDone();
			}
		}
	}
	
	/** Locates the loaded cache entry for the given id. Returns null if no such entry is found. */
	public TopicState findEntry(AudienceId id) {
		RenderThreadCheck.check();
		
		return (TopicState) entries.find(id);
	}
	
	public TopicState findUserEntry(Member user) {
		RenderThreadCheck.check();
		
		for (int i=0; i<entries.size(); i++) {
			TopicState entry = (TopicState) entries.get(i);
			// Only user-audience entries are compared; their first entry's member identifies the
			// other party.
			if (entry.getId().getAudience() == Audience.USER) {
				if (user.equals(entry.getFirstEntry().getMember())) {
					return entry;
				}
			}
		}
		return null;
	}
	
	/** Returns the cache entry with the given index. */
	public TopicState getEntryAt(long index) {
		RenderThreadCheck.check();
		
		return (TopicState) entries.get((int) index);
	}
	
	/** Returns the size of the cache. */
	public long getEntryCount() {
		RenderThreadCheck.check();
		
		return entries.size();
	}
	
	/** Returns the amount of non-removed items in the active chat system. */
	public long countActive() {
		RenderThreadCheck.check();
		
		int count = 0;
		for(int i=0; i<entries.size(); i++) {
			// Counts entries where both the shown flag and the active flag are false.
			if ((!((TopicState) entries.get(i)).isShownFlag()) && (!((TopicState) entries.get(i)).isActive())) {
				count++;
			}
		}
		return count;
	}
	
	/** Returns the sum of the shown counts of all cache entries that do not have a shown flag set. */
	public long totalSize() {
		RenderThreadCheck.check();
		
		int total = 0;
		for(int i=0; i<entries.size(); i++) {
			if (!((TopicState) entries.get(i)).isShownFlag()) {
				total += ((TopicState) entries.get(i)).getShownCount();
			}
		}
		return total;
	}

	/** Moves a user entry across the current and the archive list (basically hide it, move to archive). */
	public void setHidden(AudienceId id, boolean flag) {		
		TopicState entry = findEntry(id);
		if (entry != null) {
			if (entry.getAccount() != null) {
				if (flag != entry.isActive()) {
					applyHidden(Listener.NOOP, id, flag);
				}
			}
		}
	}
	
	/** Refreshes the entry (sort-key). */
	public void refreshEntry(AudienceId id) {
		TopicState entry = findEntry(id);
		if (entry != null) {
			// Only showing entries are reset; the full shown count is subtracted, bringing it to
			// zero.
			if (entry.isShowing()) {
				// reset 'shown'
				applyUpdate(Listener.NOOP, id, entry.getAccount(), entry.getShownCount());
			}
		}
	}
	
	/** Creates a new cursor for the given id. */ 
	public MailboxCache createCursor(AudienceId id) {
		return new MailboxCache(this, id);
	}
	
	/** Same as createCursor. */
	public MailboxCache getMailbox(AudienceId id) {
		return createCursor(id);
	}
	
	/** The member the requests are made by (the logged in identity). */
	Member getScheduler() {
		return getContext().getScheduler();
	}
	
	/** Loads the entry from the network (returns it via the given callback then). Note: apply works from other thread (asynch.). */
	public void fetchEntry(Callback callback, Member entryOwner) {
		loadUserEntry(new EntryCallback(this, entryOwner, callback), entryOwner);
	}
	
	/** Same as fetchEntry: returns the cursor of the conversation with the given member. */
	public void loadMailbox(Callback callback, Member entryOwner) {
		fetchEntry(callback, entryOwner);
	}

	/** Same as fetchEntry: the cursor (MailboxCache) to send to the given member. */
	public void send(Callback callback, Member entryOwner) {
		fetchEntry(callback, entryOwner);
	}

	/** Same as send: the cursor of the conversation a report goes to. */
	public void sendReport(Callback callback, Member entryOwner) {
		send(callback, entryOwner);
	}

	/** Same as send. */
	public void execute(Callback callback, Member entryOwner) {
		send(callback, entryOwner);
	}
		
	/**
	 * A null since falls back to the same 30-day window as loadLatest; at most 50 posts are
	 * requested.
	 */
	void loadSince(Callback callback, AudienceId id, AccountId since) {
		if (since == null) {
			since=AccountId.of(Clock.now() - 30l * 24l * 3600l * 1000l);
		}

		getContext().send(new PostsCallback(this, id, callback), 0l, 50l, id, since);
	}
	
	/** Loads the entry (figures out the AudienceId) from the network (returns the AudienceId via the given callback then). Note: apply works from other thread (asynch.). */
	private void loadUserEntry(Callback callback, Member entryOwner) {
		RenderThreadCheck.check();
		
		for (int i=0; i<entries.size(); i++) {
			TopicState entry = (TopicState) entries.get(i);
			if (entry.getId().getAudience() == Audience.USER) {
				// A cached match answers synchronously without a network call.
				if (entryOwner.equals(entry.getFirstEntry().getMember())) {
					callback.onSuccess(entry.getId());
					return;
				}
			}
		}
		getContext().fetchUserEntry(callback, owner, entryOwner);
	}
	
	//TODO: default update function that displays a dialog?
	
	final void requestUpdate(Callback callback, AudienceId id, String text, Pict image, Pict video) {
		getContext().send(new TopicCallback(this, callback), id, owner, getScheduler(), text, image, video);
	}
	
	final void requestDelete(Callback callback, AudienceId id, String text, Pict image, Pict video) {
		getContext().delete(new TopicCallback(this, callback), id, owner, getScheduler(), text, image, video);
	}
	
	/**
	 * Caller must make sure the entry exists; a missing id throws NullPointerException.
	 */
	private void applyHidden(Listener listener, AudienceId id, boolean flag) {
		RenderThreadCheck.check();
		
		TopicState entry = findEntry(id);
		
		// update the cached version, update the remote version, reload it (display it at the right place)
		boolean oldFlag = entry.isActive();
		// Set optimistically before the request; StateChangeTask restores oldFlag if the request
		// fails.
		entry.setActive(flag);
		
		getContext().send(new StateChangeTask(this, listener, entry, oldFlag), id, owner, flag);
	}
	
	private void applyUpdate(Listener listener, AudienceId id, AccountId accountId, long value) {
		RenderThreadCheck.check();
		
		TopicState entry = findEntry(id);
		
		// update the cached version, then the remote version
		entry.setShownTo(accountId);
		// Local count is lowered by value right away; the server gets the same delta.
		entry.setShownCount(entry.getShownCount() - value);
		
		getContext().send(new ListenerTask(this, listener), id, owner, getScheduler(), accountId, value);
	}
	
	void notifyLoaded(Listener listener, AccountId account) {
		getContext().loadAccount(listener, account);
	}
	
}
