package com.elvovex.lib.mail;

import com.elvovex.lib.b.a.async.AsyncBase;
import com.elvovex.lib.b.a.async.AsyncWrapper;
import com.elvovex.lib.b.e.topic.AccountId;
import com.elvovex.lib.b.e.topic.AudienceId;
import com.elvovex.lib.b.e.topic.TopicInfo;
import com.elvovex.lib.b.e.topic.TopicState;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.RenderThreadCheck;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.time.Clock;

import java.util.ArrayList;
import java.util.List;

/**
 * The cursor of one conversation (audience) of a mailbox: holds its loaded posts, oldest first,
 * loads the newer ones on refresh and sends new posts through the mailbox.
 * <p>Note: All API functions must be launched from the main render thread only.</p>
 * @see TopicCache#createCursor(AudienceId)
 */
public class MailboxCache extends AsyncWrapper {

	@Override
	public AsyncBase getBase() {
		return getCache().getContext();
	}

	private final TopicCache cache;
	private final AudienceId key;

	// the loaded posts in ascending order
	final List posts = new ArrayList(64);
	// the newest loaded post (where the next load starts), null before the first load
	AccountId since;
	// whether the first load finished
	boolean loaded;

	// the single lock for the listeners + time
	final Object lock = new Object();
	// listeners waiting for the pending load (null if no load is pending)
	List pending;
	long lastLoad;
	boolean failed;

	MailboxCache(TopicCache cache, AudienceId key) {
		super(cache.getContext());

		this.cache = cache;
		this.key = key;
		this.since = null;
		this.loaded = false;
		// Long.MIN_VALUE makes the first refresh always pass the age check.
		this.lastLoad = Long.MIN_VALUE;
		this.failed = false;
	}

	public TopicCache getCache() {
		return cache;
	}

	/** The audience of the conversation. */
	public AudienceId getKey() {
		return key;
	}

	/** Loads the newer posts unless a load is pending or the last one is recent (15 s, 75 s after a failure); forced it only waits for a pending load. */
	public void refresh(boolean force) {
		RenderThreadCheck.check();

		boolean load = false;
		synchronized (lock) {
			long threshold = Clock.now() - (force ? 0L : 15000L) - (failed ? 60000L : 0L);
			if (pending == null && lastLoad < threshold) {
				load = true;
			}
		}
		if (load) {
			load(Listener.NOOP);
		}
	}

	/** Loads the posts newer than the ones held; all listeners that join a pending load are notified by its one result. */
	public void load(Listener listener) {
		RenderThreadCheck.check();

		boolean first;
		synchronized (lock) {
			List listeners = pending;
			first = (listeners == null);
			if (first) {
				listeners = new ArrayList(2);
			}
			listeners.add(listener);
			pending = listeners;
		}

		if (first) {
			cache.loadSince(new MailboxLoadCallback(this), key, since);
		}
	}

	/** Adds the loaded posts in order (a post already held is replaced) and notifies the waiting listeners. */
	void applyLoaded(KeyedList list) {
		for (long i = 0; i < list.size(); i++) {
			TopicInfo post = (TopicInfo)list.get(i);
			int index = posts.size();
			for (int j = 0; j < posts.size(); j++) {
				TopicInfo held = (TopicInfo)posts.get(j);
				if (held.getKey().equals(post.getKey())) {
					posts.remove(j);
					index = -1;
					posts.add(j, post);
					break;
				}
				// insert before the first post that is after it
				if (index == posts.size() && held.getAccount().sameAs(post.getAccount())) {
					index = j;
				}
			}
			if (index >= 0) {
				posts.add(index, post);
			}
		}
		if (posts.size() > 0) {
			since = ((TopicInfo)posts.get(posts.size() - 1)).getAccount();
		}
		loaded = true;

		List listeners;
		synchronized (lock) {
			listeners = pending;
			pending = null;
			lastLoad = Clock.now();
			failed = false;
		}
		if (listeners != null) {
			for (int i = 0; i < listeners.size(); i++) {
				((Listener)listeners.get(i)).onDone();
			}
		}
	}

	/** Whether the first load finished. */
	public boolean isLoaded() {
		return loaded;
	}

	/** The number of loaded posts. */
	public long size() {
		RenderThreadCheck.check();

		return posts.size();
	}

	/** The loaded post at the given index, oldest first. */
	public TopicInfo getEntry(int index) {
		RenderThreadCheck.check();

		return (TopicInfo)posts.get(index);
	}

	/** The last shown post of the conversation (posts after it are new), null if none is known. */
	public AccountId getDefault() {
		TopicState entry = cache.findEntry(key);
		return (entry != null) ? entry.getShownTo() : null;
	}

	/** Whether the conversation has posts that were not shown yet. */
	public boolean hasEntry() {
		TopicState entry = cache.findEntry(key);
		return (entry != null) && entry.isShowing();
	}

	/** Marks the conversation's posts as shown. */
	public void invalidate() {
		cache.refreshEntry(key);
	}

	/** Sends a post with the given text and images (image is the thumbnail of video), then reloads the posts. */
	public void refreshEntry(Listener listener, String text, Pict image, Pict video) {
		cache.requestUpdate(new MailboxPostCallback(this, listener), key, text, image, video);
	}

	/** Sends a text post. */
	public void refreshEntry(Listener listener, String text) {
		refreshEntry(listener, text, null, null);
	}

	/** Same as refreshEntry: sends a text post. */
	public void fetchEntry(Listener listener, String text) {
		refreshEntry(listener, text);
	}

	/** Removes the post of the given account: from the loaded posts first, then remotely. */
	public void store(Listener listener, AccountId message) {
		RenderThreadCheck.check();

		for (int i = 0; i < posts.size(); i++) {
			if (message.equals(((TopicInfo)posts.get(i)).getHomeAccount())) {
				posts.remove(i);
				break;
			}
		}
		cache.notifyLoaded(listener, message);
	}

}
