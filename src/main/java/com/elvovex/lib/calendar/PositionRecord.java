/*
 * Wraps a rank and a member in a ComparablePair held by a Tag, and exposes one shared serializer
 * instance as a static field.
 */
package com.elvovex.lib.calendar;

import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.node.link.Tag;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.account.access.Member;

public final class PositionRecord extends Tag {

	public static final ObjectSerializer serializer = new RatingPairSerializer();

	public PositionRecord(Rank key, Member value) {
		super(new ComparablePair<>(key, value));
	}

}
