/*
 * Wraps an UnsignedInt id as a Ref whose id can be filled in only once; of() and createEmpty() set
 * it through setObjectId, while ItemIdSerializer assigns the field directly. Equality and hashing
 * follow the wrapped id, and two empty ids are equal.
 */
package com.elrefen.app.economy.structures;

import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.node.link.Ref;
import com.elvovex.lib.a.task.ObjectSerializer;

import java.util.Objects;

/**
 * An item ID that can be set only once.
 */
@Deprecated
public final class ItemId implements Ref {

	public static final ObjectSerializer SERIALIZER = new ItemIdSerializer();

	/**
	 * Creates an empty item ID.
	 */
	public static ItemId createEmpty() {
		return ItemId.of(null);
	}

	/**
	 * Creates a new item ID.
	 */
	public static ItemId of(UnsignedInt objectId) {
		ItemId ret = new ItemId();
		ret.setObjectId(objectId);
		return ret;
	}

	ItemId() {
	}

	UnsignedInt objectId;

	@Override
	public UnsignedInt getTarget() {
		return objectId;
	}

	public void setObjectId(UnsignedInt objectId) {
		// A null argument on an empty id passes the check and leaves it empty, so an id from
		// createEmpty() can still be set once later.
		if (this.objectId != null) throw new RuntimeException("ID already set.");
		this.objectId = objectId;
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(objectId);
	}

	@Override
	public boolean equals(Object obj) {
		return obj != null && (obj instanceof ItemId)
				&& Objects.equals(objectId, ((ItemId) obj).objectId);
	}
}
