/*
 * Converts Group objects to and from a stream: the key pair (user, realm) followed by the optional
 * array of member picts. A boolean flag separates a null array from an empty one. A length then
 * precedes the elements, each of which may itself be null. readGroup ignores recordVer because
 * this format has a single version.
 */
package com.elvovex.lib.account;

import java.util.ArrayList;
import java.util.List;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.math.Version;
import com.elvovex.lib.pict.Pict;

/**
 * The Java object serializer for the Group class.
 */
final class GroupSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object object) {
		writeGroup(out, (Group)object);
	}

	@Override
	protected Object readBody(SerialDecoder in, int recordVer) throws TaskException {
		return readGroup(in, recordVer);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void writeGroup(Writer out, Group group) {
		// the current version is used to write this class
		int version = 1;
		out.writeCount(version);
		
		// view
		PackKey.SERIALIZER.writeNullable(out, group.user);
		Version.CODEC.writeNullable(out, group.realm);

		// members
		if (group.members != null) {
			out.writeBoolean(true);
			out.writeLength(group.members.length);
			for (int i=0; i<group.members.length; i++) {
				Pict.CODEC.writeNullable(out, group.members[i]);
			}
		} else {
			out.writeBoolean(false);
		}
	}

	/**
	 * Reads a Group from a decoder.
	 */
	protected Group readGroup(SerialDecoder in, int recordVer) throws TaskException {
		// we have a simple format, so the current version is used
		
		Group group = new Group((PackKey)PackKey.SERIALIZER.readNullable(in), (Version)Version.CODEC.readNullable(in));
		
		if (in.readBoolean()) {
			int count = in.readInt();
			// A negative count can only come from bad input. Without this check the loop would
			// simply not run and the result would be an empty array.
			if (count < 0) {
				throw new IllegalArgumentException("Invalid member count: " + count);
			}
			List<Pict> members = new ArrayList<Pict>();
			for (int i=0; i<count; i++) {
				members.add((Pict)Pict.CODEC.readNullable(in));
			}
			// For example, a count of 2 reads two picts, either of which may be null, giving a
			// two-element array.
			group.members = members.toArray(new Pict[members.size()]);
		} else {
			group.members = null;
		}
		
		return group;
	}
	
}
