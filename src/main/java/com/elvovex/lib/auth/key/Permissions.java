package com.elvovex.lib.auth.key;

import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * The set of access flags a member holds on a service, e.g. a wall, a room or a tournament.
 */
public final class Permissions {

	public static final ObjectSerializer serializer = new PermissionsSerializer();

	/** No rights at all. */
	public static final Permissions none = new Permissions((byte) 0);
	/** Read and write, but not X. */
	public static final Permissions readWrite = new Permissions((byte) ((1 << AccessFlag.R.ordinal()) | (1 << AccessFlag.W.ordinal())));

	/**
	 * One bit per AccessFlag ordinal.
	 */
	final byte bits;

	Permissions(byte bits) {
		this.bits = bits;
	}

	public boolean contains(AccessFlag flag) {
		return (bits & (1 << flag.ordinal())) != 0;
	}

	@Override
	public int hashCode() {
		return bits;
	}

	@Override
	public boolean equals(Object other) {
		return (other instanceof Permissions) && ((Permissions) other).bits == bits;
	}

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder(3);
		for (int i = 0; i < AccessFlag.values().length; i++) {
			result.append(contains(AccessFlag.values()[i]) ? AccessFlag.values()[i].name().toLowerCase() : "-");
		}
		return result.toString();
	}

}
