/*
 * Wraps an UnsignedInt id as a Ref whose id can be filled in only once; of() and createEmpty() set
 * it through setObjectId, while ObjectIdSerializer assigns the field directly.
 */
package com.elrefen.app.economy.structures;

import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.node.link.Ref;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * An object ID that can be set only once.
 */
@Deprecated
public final class ObjectId implements Ref {

	public static final ObjectSerializer SERIALIZER = new ObjectIdSerializer();

	/**
	 * Creates an empty object ID.
	 */
	public static ObjectId createEmpty() {
		return ObjectId.of(null);
	}

	/**
	 * Creates a new object ID.
	 */
	public static ObjectId of(UnsignedInt objectId) {
		ObjectId ret = new ObjectId();
		ret.setObjectId(objectId);
		return ret;
	}

	ObjectId() {
	}

	UnsignedInt objectId;

	@Override
	public UnsignedInt getTarget() {
		return objectId;
	}

	public void setObjectId(UnsignedInt objectId) {
		// The check passes while the field is null, so of(null) leaves an id that can still be set
		// once.
		if (this.objectId != null) throw new RuntimeException("ID already set.");
		this.objectId = objectId;
	}

	@Override
	public int hashCode() {
		// Dereferences objectId, so hashCode and equals need an id that has been set; equality
		// then compares the wrapped ids.
		return objectId.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		return obj != null && (obj instanceof ObjectId)
				&& objectId.equals(((ObjectId) obj).objectId);
	}
}
