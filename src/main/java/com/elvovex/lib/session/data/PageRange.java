package com.elvovex.lib.session.data;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.node.link.Tag;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * Key made of a pair of members.
 */
public final class PageRange extends Tag {

	/** The default serializer for page ranges. */
	public static final ObjectSerializer SERIALIZER = new PageRangeSerializer();

	/**
	 * The pair keeps its order, so (a, b) and (b, a) are different keys.
	 */
	public PageRange(Member from, Member to) {
		super(new ComparablePair(from, to));
	}

}
