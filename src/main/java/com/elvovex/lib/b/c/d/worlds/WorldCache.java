/*
 * Stands in as the Data source for a world digest, backed by process-wide maps guarded by lock.
 * The maps hold the cached digest, the reference count and the pending callbacks for each handle.
 * Every stream it opens is a new CacheFetcher, whatever position is asked for.
 */
package com.elvovex.lib.b.c.d.worlds;

import com.elvovex.lib.boot.handle.ByteInput;
import com.elvovex.lib.boot.handle.Data;
import com.elvovex.lib.math.ArrayUtil;

import java.util.HashMap;
import java.util.Map;

final class WorldCache implements Data {

	static final Object lock = new Object();

	static Map digestCache = new HashMap(16);
	static Map refCounts = new HashMap(16);
	static Map pendingLists = new HashMap(16);

	WorldStore owner;
	Data handle;
	
  	WorldCache(final WorldStore owner, final Data handle) {
		this.owner = owner;
		this.handle = handle;
	}
	
	@Override
	public ByteInput openStream() {
	    return openStreamAt(0);
	}
	  
	@Override
	public ByteInput openStreamAt(int position) {
		return new CacheFetcher(this);
	}
			
	/**
	 * Gives empty bytes when either the world or its digest picture is null.
	 */
	final byte[] getDigestBytes(final World digest) {
		return  digest == null ? ArrayUtil.EMPTY_BYTES : (digest.getDigest() != null ? digest.getDigest().getBytes() : ArrayUtil.EMPTY_BYTES);
	}	
}
