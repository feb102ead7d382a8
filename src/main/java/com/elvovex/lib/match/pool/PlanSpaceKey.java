/*
 * Named key over a Suid; the no-argument constructor passes null. Instances are serialized by
 * PlanSpaceKeySerializer.
 */
package com.elvovex.lib.match.pool;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.node.link.NamedImpl;
import com.elvovex.lib.suid.Suid;

public final class PlanSpaceKey extends NamedImpl {
	
	public static final ObjectSerializer serializer = new PlanSpaceKeySerializer();
	
	public PlanSpaceKey() {
		super(null);
	}

	public PlanSpaceKey(Suid suid) {
		super(suid);
	}
	
}
