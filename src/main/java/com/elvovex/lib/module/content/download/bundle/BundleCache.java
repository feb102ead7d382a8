/*
 * Data handle for one bundle file's digest bytes, backed by process-wide maps guarded by lock.
 * Each stream opened on it is a CacheFetch that either serves an already loaded BundleInfo or
 * waits on a single pending load. CacheHandle drops references, and getDigestBytes picks the
 * digest to serve.
 */
package com.elvovex.lib.module.content.download.bundle;

import com.elvovex.lib.boot.handle.ByteInput;
import com.elvovex.lib.boot.handle.Data;
import com.elvovex.lib.math.ArrayUtil;
import com.elvovex.lib.suid.UnsignedInt;

import java.util.HashMap;
import java.util.Map;

final class BundleCache implements Data {
	final static Object lock = new Object();

	/**
	 * Keyed by the bundle file Data: loaded infos, open reference counts, and lists of CacheWaiter
	 * callbacks for loads in progress.
	 */
	static  Map loadedBundles = new HashMap(16);
	static  Map refCounts = new HashMap(16);
	static  Map pendingWaiters = new HashMap(16);

    BundleStore owner;
	Data key;
	 private UnsignedInt digestSource;

    BundleCache(final BundleStore owner, final Data key, final UnsignedInt digestSource)  {
      super();

        this.owner = owner;
        this.key = key;
        this.digestSource = digestSource;

  }

    @Override
    public ByteInput openStream()  {

        return this.openStreamAt(0);

    }

    @Override
    public ByteInput openStreamAt(int position)  {

        // The position is not used; every stream serves the whole digest.
        return new CacheFetch(this);

  }

  final byte[] getDigestBytes(final BundleInfo info)  {
        // Null info gives empty bytes. A null digestSource selects the bundle digest; otherwise
        // the part whose target equals digestSource is used. A missing digest also gives empty
        // bytes.
        return info == null ? ArrayUtil.EMPTY_BYTES :
          (this.digestSource == null ?
            (info.getDigest() != null ? info.getDigest().getBytes() : ArrayUtil.EMPTY_BYTES) :
            (info.findPart(this.digestSource).getDigestKey() != null ? info.findPart(this.digestSource).getDigestKey().getBytes() : ArrayUtil.EMPTY_BYTES));
    }

}
