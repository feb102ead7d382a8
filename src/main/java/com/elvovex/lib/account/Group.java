package com.elvovex.lib.account;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.math.Version;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.pict.Pict;

/**
 * A group holding an array of member picts.
 */
public final class Group implements Keyed {

	/** The serializer used to serialize this entity. */
	public static final ObjectSerializer serializer = new GroupSerializer();

	Pict[] members;
	
	/** the User of this group (key part 1) */
	PackKey user;
	
	/** the Realm of this group (key part 2) */
	Version realm;
	
	@Override
	public Key getKey() {
		return toView();
	}

	/**
	 * Constructs a new empty group instance with no data.
	 */
	public Group(PackKey user, Version realm) {
		this.user = user;
		this.realm = realm;
	}

	/**
	 * Returns a view of this Group (only the key without all data).
	 */
	public PackEntry toView() {
		return new PackEntry(user, realm);
	}

}
