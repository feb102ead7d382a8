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

    public boolean contains(HandleType typeClass) { return Services.findPlatform().isEnabled(typeClass); }
    /**
     * Returns the platform's boolean result for the type.
     */
    public boolean remove(HandleType typeClass) { return Services.findPlatform().isVisible(typeClass); }

    public Handle find(String name) { return Services.findPlatform().getAttribute(name); }

    /**
     * Same as find(name, false), the non-strict lookup.
     */
    public Handle findOrNull(String name) { return Services.findPlatform().getFlag(name, false); }
    public Handle find(String text, boolean strict) { return Services.findPlatform().getFlag(text, strict); }
    
    public Handle getFile(String name) { return Services.findPlatform().getStyle(name); }
    
    public Handle resolve(String name) { return Services.findPlatform().getTextStyle(name); }
    
    public Handle open(String name) { return Services.findPlatform().getDecoration(name); }
        
}
