/*
 * Serializes an AccessPolicy as an entry count followed by each member and its permissions, both
 * written as nullable values, and rebuilds the policy from that stream.
 */
package com.elvovex.lib.auth.key;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Writes the number of entries, then each member with its permissions.
 */
final class AccessPolicySerializer extends ObjectSerializer {

	protected void writeBody(Writer out, Object object) {
		AccessPolicy policy = (AccessPolicy) object;
		out.writeCount(1);
		out.writeLength(policy.entries.size());
		for (Map.Entry<Member, Permissions> entry : policy.entries.entrySet()) {
			Member.serializer.writeNullable(out, entry.getKey());
			Permissions.serializer.writeNullable(out, entry.getValue());
		}
	}

	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		int count = in.readInt();
		// A LinkedHashMap keeps the entries in stream order, which is the order writeBody iterated
		// them in.
		Map<Member, Permissions> entries = new LinkedHashMap<Member, Permissions>(count);
		for (int i = 0; i < count; i++) {
			Member member = (Member) Member.serializer.readNullable(in);
			// If a member appears twice, the later entry replaces the earlier one, so the map can
			// end up smaller than the count.
			entries.put(member, (Permissions) Permissions.serializer.readNullable(in));
		}
		return new AccessPolicy(entries);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

}
