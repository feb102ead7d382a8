package com.elvovex.lib.localized;

import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.node.link.NamedImpl;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * A global version that may be referenced by other entities.
 */
public final class Version extends NamedImpl {
	
	/**
	 * Shared codec; it writes only the id.
	 */
	public static final ObjectSerializer CODEC = new VersionCodec();
			
	// define the known versions with their IDs
	public static final Version RELEASE_1 = new Version(Suid.fromTimestampDefault(1483624145082L));
	/**
	 * Ids come from fixed timestamps; changing them changes the identity of every stored reference
	 * to the release.
	 */
	public static final Version RELEASE_2 = new Version(Suid.fromTimestampDefault(1485859129158L));
	
	public Version(Suid id) {
		super(id);
	}

}
