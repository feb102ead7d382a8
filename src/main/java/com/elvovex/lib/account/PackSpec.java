/*
 * Pairs a pack key with a version and exposes that pair as its Keyed key, a PackEntry built anew
 * on each call.
 */
package com.elvovex.lib.account;

import com.elvovex.lib.math.Version;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * A pack spec is composed of a pack and its version.
 */
public final class PackSpec implements Keyed {
	
	public static final ObjectSerializer SERIALIZER = new TokenSerializer();
	
	
    // object
	
	PackKey pack;
	Version version;
	byte[] data;
	
	public PackSpec(PackKey pack, Version version) {
		this.pack = pack;
		this.version = version;
	}

	@Override
	public Key getKey() {
		return toEntry();
	}

	/**
	 * Reads the fields at call time, so later changes to pack or version show in entries made
	 * afterwards.
	 */
	public PackEntry toEntry() {
		return new PackEntry(pack, version);
	}

}
