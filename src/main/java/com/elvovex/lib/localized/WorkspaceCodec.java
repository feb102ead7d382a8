/*
 * Serializes a Workspace field by field: a revision count, the version, the descriptive fields,
 * then the label, zone and mode group, and finally the two timestamps. readWorkspace builds the
 * object from the version, which is the constructor's only argument, and then assigns the
 * remaining fields in write order. Object fields go through their own nullable serializers, while
 * strings and the revision number go straight to the writer. Adding a field therefore means
 * inserting matching calls at the same position in both methods.
 */
package com.elvovex.lib.localized;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.suid.Moment;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class WorkspaceCodec extends ObjectSerializer {

	@Override
	protected int typeTag() {
		return 1;
	}

	@Override
	protected void writeBody(Writer writer, Object object) {
		writeWorkspace(writer, (Workspace)object);
	}

	@Override
	protected Object readBody(SerialDecoder decoder, int type) throws TaskException {
		return readWorkspace(decoder, type);
	}

	protected void writeWorkspace(Writer writer, Workspace workspace) {
		// revision tag
		writer.writeCount(1);

		// workspace
        Version.CODEC.writeNullable(writer, workspace.version);
		// Title, location and comment are all plain strings. Swapping two of them on only one side
		// would not fail; it would silently mix their values.
		writer.writeString(workspace.title);
		Rank.serializer.writeNullable(writer, workspace.root);
		Member.serializer.writeNullable(writer, workspace.owner);
		writer.writeString(workspace.location);
		writer.writeString(workspace.comment);
		Pict.CODEC.writeNullable(writer, workspace.theme);
		writer.writeLength(workspace.revision);

		writer.writeString(workspace.label);
		LocaleSettings.SERIALIZER.writeNullable(writer, workspace.zone);
		Moment.serializer.writeNullable(writer, workspace.mode);

		Time.SERIALIZER.writeNullable(writer, workspace.createdAt);
		Time.SERIALIZER.writeNullable(writer, workspace.modifiedAt);
	}

	protected Workspace readWorkspace(SerialDecoder decoder, int type) throws TaskException {
		Workspace workspace = new Workspace((Version)Version.CODEC.readNullable(decoder));
		// Strings and Rank or Member objects are interleaved here, so this order must mirror
		// writeWorkspace exactly, or later fields will decode from the wrong bytes.
		workspace.title = decoder.readString();
		workspace.root = (Rank)Rank.serializer.readNullable(decoder);
		workspace.owner = (Member)Member.serializer.readNullable(decoder);
		workspace.location = decoder.readString();
		workspace.comment = decoder.readString();
		workspace.theme = (Pict)Pict.CODEC.readNullable(decoder);
		workspace.revision = decoder.readInt();
		workspace.label = decoder.readString();
		workspace.zone = (LocaleSettings)LocaleSettings.SERIALIZER.readNullable(decoder);
		workspace.mode = (Moment)Moment.serializer.readNullable(decoder);
		workspace.createdAt = (Time)Time.SERIALIZER.readNullable(decoder);
		workspace.modifiedAt = (Time)Time.SERIALIZER.readNullable(decoder);
		
		return workspace;
	}

}
