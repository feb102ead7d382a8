package com.elvovex.lib.module.content.download.bundle;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.suid.Pair;

/**
 * Identity is the store handle only; two keys with different infos but the same handle are equal.
 */
public final class BundleKey {
	private  Handle store;
	private  BundleInfo info;
	
	public BundleKey(final BundleStore bundleStore, final Handle store, final BundleInfo info)  {
        super();
		this.store = store;
		this.info = info;
		
		// register cache handles for the bundle and each of its parts
		info.addListener(new CacheHandle(bundleStore, store, null));
		for (int i = 0; i < info.getCount(); i++) {
			final BundlePart part = info.getPart(i);
			// Each part's handle is tied to its target so it serves that part's digest key.
			part.addListener(new CacheHandle(bundleStore, store, part.getTarget()));
		}

	}
	
    /**
     * @return the store
     */
    public Handle getStore()  {

		return this.store;

	}

    /**
     * @return the bundle info
     */
    public BundleInfo getInfo()  {

		return this.info;

	}

    /**
     * The bundle's pack key and version, as a pair.
     */
    public Pair getEntry()  {
		return new Pair(info.getVariant(), info.getConfig());
	}

    /**
     * Same as getInfo(): the manifest of the bundle.
     */
    public BundleInfo getManifest()  {
		return getInfo();
	}

    @Override
    public int hashCode()  {

        // Must stay consistent with equals, which also compares only the store.
        return this.store.hashCode();

    }

    @Override
    public boolean equals(final Object object)  {
        // default return value
        boolean equal = false;

        // check other type
        if ((object != null) && (object instanceof BundleKey)) {
            final BundleKey other = (BundleKey)object;
            equal = this.store.equals(other.store);
        }

        // return result
        return equal;

    }

	@Override
	public final String toString()  {

        return this.store.toString();

	}

}
