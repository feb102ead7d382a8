package com.elvovex.lib.news;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;

/**
 * A news category to classify news entries.
 */
public final class NewsTopic implements Keyed {

	/** Default serializer. */
	public static final ObjectSerializer SERIALIZER = new NewsTopicSerializer();

	/** The news board. */
	NewsBoard board;
	
	/** The identity (=member). */
	Member category;
	
	/**
	 * Constructor with category's owner.
	 * @param category the category's identity (=member).
	 */
	public NewsTopic(Member category) {
		// The board is left null here and set later, for example by the serializer.
		this.category = category;
	}

	/**
	 * Returns the category's identity (=member).
	 */
	public Member getCategory() {
		return category;
	}

	@Override
	public Key getKey() {
		// The topic is keyed by its category member, not by its board.
		return getCategory();
	}
}
