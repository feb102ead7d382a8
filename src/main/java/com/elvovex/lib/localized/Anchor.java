/*
 * A tag whose value is a comparable pair of version and owner member. getOwner unpacks the second
 * element of that pair.
 */
package com.elvovex.lib.localized;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.node.link.Tag;
import com.elvovex.lib.a.task.ObjectSerializer;

public final class Anchor extends Tag {
	
	public static final ObjectSerializer CODEC = new AnchorCodec();
	
	public Anchor(Version version, Member owner) {
		super(new ComparablePair(version, owner));
	}
	
	public Member getOwner() {
		return (Member)((ComparablePair)getValue()).getSecond();
	}

}
