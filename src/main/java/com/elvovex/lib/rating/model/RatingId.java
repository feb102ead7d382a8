/*
 * Identifies a rating by a ComparablePair holding the rated item's key first and the voting member
 * second.
 */
package com.elvovex.lib.rating.model;

import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.node.link.Tag;
import com.elvovex.lib.account.access.Member;

public final class RatingId extends Tag {

	public RatingId(Key key, Member member) {
		super(new ComparablePair(key, member));
	}
		
}
