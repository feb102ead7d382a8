/*
 * Serializes a Credential as its nullable member followed by its token string; readBody reads the
 * two fields in the same order writeBody writes them.
 */
package com.elvovex.lib.auth.key;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Writes the member (nullable), then the token.
 */
final class CredentialSerializer extends ObjectSerializer<Credential> {

	protected void writeBody(Writer out, Credential credential) {
		out.writeCount(1);
		Member.serializer.writeNullable(out, credential.identity);
		out.writeString(credential.token);
	}

	protected Credential readBody(SerialDecoder in, int version) throws TaskException {
		// A null member yields a Credential with a null identity, which equals and hashCode both
		// handle.
		Member identity = (Member) Member.serializer.readNullable(in);
		return new Credential(identity, in.readString());
	}

	@Override
	protected int typeTag() {
		return 1;
	}

}
