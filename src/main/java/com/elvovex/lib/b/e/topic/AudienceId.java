package com.elvovex.lib.b.e.topic;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.node.link.NamedImpl;

/**
 * The ID of a topic; its type also tells the audience.
 */
public final class AudienceId extends NamedImpl {
	
	/**
	 * Shared codec for audience ids.
	 */
	public static final ObjectSerializer codec = new AudienceIdCodec();	

	public AudienceId(Suid id) {
		super(id);
	}
	
	public Audience getAudience() {
		// The Suid type index picks the Audience by ordinal, so the order of the enum constants
		// must match the type indexes.
		return Audience.all()[((Suid)getId()).getType().getValue() & 0xff];
	}
	
}
