/*
 * Tag whose value is a ComparablePair of a PlanId and a revision number; PlanSpaceIdSerializer
 * writes and reads both parts.
 */
package com.elvovex.lib.match.pool;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.node.link.Tag;
import com.elvovex.lib.suid.ComparablePair;

public final class PlanSpaceId extends Tag {
	
	public static final ObjectSerializer serializer = new PlanSpaceIdSerializer();
	
	public PlanSpaceId(PlanId planSpace, Long revision) {
		super(new ComparablePair(planSpace, revision));
	}
	
}
