package com.elvovex.lib.calendar;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.node.link.Tag;
import com.elvovex.lib.account.access.Member;

/**
 * A key view on a placement, made of its source and destination.
 */
public final class PlacementView extends Tag {

	/**
	 * The key is just the pair of source and destination, so two placements with the same pair
	 * share one key.
	 */
	public static final ObjectSerializer serializer = new PlacementViewSerializer();

	public PlacementView(Rank source, Member destination) {
		super(new ComparablePair(source, destination));
	}

}
