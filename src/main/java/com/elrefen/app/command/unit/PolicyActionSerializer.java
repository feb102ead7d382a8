/*
 * Serializes a PolicyAction as the unit id followed by the whole Policy written through
 * Policy.serializer, and read restores both in the same order. Because the policy is encoded in
 * full, any change to Policy's own serialized form also changes this payload.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.a.b.b.a.recognition.Policy;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class PolicyActionSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		write(writer, (PolicyAction) object);
	}

	@Override
	protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
		return read(decoder, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	protected void write(Writer writer, PolicyAction action) {
		writer.writeCount(1);
		UnsignedInt.serializer.writeObject(writer, action.unit);
		Policy.serializer.writeObject(writer, action.policy);
	}

	protected PolicyAction read(SerialDecoder decoder, int version) throws TaskException {
		PolicyAction policy = new PolicyAction();
		policy.unit = (UnsignedInt) UnsignedInt.serializer.readObject(decoder);
		policy.policy = (Policy) Policy.serializer.readObject(decoder);
		return policy;
	}

}
