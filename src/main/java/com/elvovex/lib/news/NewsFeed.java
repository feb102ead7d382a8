package com.elvovex.lib.news;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;

/**
 * News feed from a news feed source.
 */
public final class NewsFeed implements Keyed {

	/** The default serializer. */
	public static final ObjectSerializer SERIALIZER = new NewsFeedSerializer();
	
	/**
	 * Package-private so NewsFeedSerializer can read and write it directly.
	 */
	NewsFeedSource source;
	
	/**
	 * Has no setter; only the serializer assigns it, and a new feed starts disabled.
	 */
	boolean enabled;

	/**
	 * Creates a new news feed from the given source.
	 */
	public NewsFeed(NewsFeedSource source) {
		this.source = source;
	}

	public NewsFeedSource getSource() {
		return source;
	}

	@Override
	public Key getKey() {
		// The feed is keyed by its source, so two feeds with equal sources share a key.
		return getSource();
	}
}
