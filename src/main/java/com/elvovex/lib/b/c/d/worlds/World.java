/*
 * Describes a saved world: its key, store, path, name, digest picture and version data. getVersion
 * gives the time that DigestCollector compares when it chooses between worlds with the same key.
 */
package com.elvovex.lib.b.c.d.worlds;

import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.math.Version;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.core.pict.LazyPict;
import com.elvovex.lib.time.Time;

public interface World extends com.elvovex.lib.suid.Keyed {
	  
	public String getPart(final int index);
	  
	public void addListener(final LazyPict listener);
	  
	public PackKey getStore();
	  
	public Version getVersionInfo();

	/** Same as getVersionInfo: the version of the world's pack. */
	public default Version getPackVersion() {
		return getVersionInfo();
	}
	  
	public String getPath();
	  
	public String getName();
	  
	public Pict getDigest();
	  
	public Time getVersion();
}
