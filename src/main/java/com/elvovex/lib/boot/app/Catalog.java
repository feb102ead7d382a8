package com.elvovex.lib.boot.app;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.handle.HandleType;

/**
 * This is the entry point for more low level service access.
 */
public final class Catalog {

    /**
     * Lookups by name or type go to the platform on every call.
     */
    public String getInfo() {
        return Services.findPlatform().getVersion();
    }

    public boolean contains(HandleType typeClass) { return Services.findPlatform().isAvailable(typeClass); }
    /**
     * Returns the platform's boolean result for the type.
     */
    public boolean remove(HandleType typeClass) { return Services.findPlatform().isWritable(typeClass); }

    public Handle find(String name) { return Services.findPlatform().getCoreAsset(name); }

    /**
     * Same as find(name, false), the non-strict lookup.
     */
    public Handle findOrNull(String name) { return Services.findPlatform().getAppAsset(name, false); }
    public Handle find(String text, boolean strict) { return Services.findPlatform().getAppAsset(text, strict); }
    
    public Handle getFile(String name) { return Services.findPlatform().getHomeFile(name); }
    /** Same as find(String, boolean). */
    public Handle getFile(String name, boolean strict) { return find(name, strict); }
    
    public Handle resolve(String name) { return Services.findPlatform().getConfFile(name); }
    
    public Handle open(String name) { return Services.findPlatform().createTempHandle(name); }

    /** The app's asset of the given name, as findOrNull. */
    public Handle get(String name) { return findOrNull(name); }
    /** Same as get. */
    public Handle getData(String name) { return findOrNull(name); }
    /** Same as loadClip. */
    public Handle loadClip(String name) { return findOrNull(name); }
    /** The app's asset, from the mode's own assets when special is set, as find(name, special). */
    public Handle getScaledData(String name, boolean special) { return find(name, special); }
    /** Same as getScaledData. */
    public Handle load(String name, boolean special) { return find(name, special); }
    /** A file in the writable home store, as getFile(name). */
    public Handle getHandle(String name) { return getFile(name); }
        
}
