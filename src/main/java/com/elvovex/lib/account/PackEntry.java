package com.elvovex.lib.account;

import com.elvovex.lib.math.Version;
import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.node.link.Tag;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * The pack entry combines a pack key with a version. 
 */
public final class PackEntry extends Tag {
	
	public static final ObjectSerializer SERIALIZER = new PackEntrySerializer();
	
	
    // object
	
	public PackEntry(PackKey pack, Version device) {
		// The key and version go into a comparable pair, so entries compare by pack first, then by
		// version.
		super(new ComparablePair(pack, device));
	}

	/** Same as getPack: the key that the pack's ratings and stats are kept under. */
	public PackKey getKey() {
		return getPack();
	}

	public PackKey getPack() {
		return (PackKey) ((ComparablePair) getValue()).getFirst();
	}
	
	public Version getDevice() {
		return (Version) ((ComparablePair) getValue()).getSecond();
	}
	

	/** The pack the entry is for, as getPack. */
	public PackKey getId() {
		return getPack();
	}

	/** The version of the entry, as getDevice. */
	public Version getVersion() {
		return getDevice();
	}
}
