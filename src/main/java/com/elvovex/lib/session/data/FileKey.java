package com.elvovex.lib.session.data;

import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.node.link.NamedImpl;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * Unique key for files.
 */
public final class FileKey extends NamedImpl {

	/** The default serializer for file keys. */
	public static final ObjectSerializer SERIALIZER = new FileKeySerializer();

	/**
	 * The key's id is the given Suid.
	 */
	public FileKey(Suid path) {
		super(path);
	}

	public boolean sameAs(FileKey file) {
		if (file == null) return false;
		else return getId().equals(file.getId());
	}

}
