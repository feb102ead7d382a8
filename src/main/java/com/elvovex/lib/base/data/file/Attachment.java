package com.elvovex.lib.base.data.file;

import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * A file attached to an entry (a news entry, say): its file name and its content.
 */
public final class Attachment {

	public static final ObjectSerializer serializer = new AttachmentSerializer();

	String name;
	byte[] data;

	Attachment() {
		// used for serialization
	}

	public Attachment(String name, byte[] data) {
		this.name = name;
		this.data = data;
	}

	/** The file name. */
	public String getName() {
		return name;
	}

	/** The file content. */
	public byte[] getData() {
		return data;
	}

}
