/*
 * A Tag that holds a rank and member pair. Its static PositionSnapshotSerializer writes both
 * halves and restores them in the same order.
 */
package com.elvovex.lib.calendar;

import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.node.link.Tag;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.account.access.Member;

/**
 * Represents a snapshot. Key = rank. Value = member.
 */
public final class PositionSnapshot extends Tag {

	public static final ObjectSerializer serializer = new PositionSnapshotSerializer();
	
	public PositionSnapshot(Rank rank, Member member) {
		// Either argument may be null, because the serializer writes and reads each half as
		// nullable.
		super(new ComparablePair<>(rank, member));
	}
	
}
