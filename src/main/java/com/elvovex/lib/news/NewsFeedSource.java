package com.elvovex.lib.news;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.node.link.Tag;
import com.elvovex.lib.suid.ComparablePair;

/**
 * The source for a news feed.
 */
public final class NewsFeedSource extends Tag {

	/** The default serializer. */
	public static final ObjectSerializer SERIALIZER = new NewsFeedSourceSerializer();
	
	/**
	 * Creates a new news feed source with the given board and entry author.
	 * @param board the news board.
	 * @param entryAuthor the identity/member.
	 */
	public NewsFeedSource(NewsBoard board, Member entryAuthor) {
		// Board and author are wrapped in one pair, and Tag holds that pair; the serializer reads
		// them back as first and second.
		super(new ComparablePair(board, entryAuthor));
	}

}
