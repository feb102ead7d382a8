package com.elvovex.lib.boot.plaf.impl.libgdx;

import com.elvovex.lib.boot.plaf.impl.PlafSettings;

public class ResourceSettings extends PlafSettings {

    // generic resource settings
    public String path;
    /**
     * Null by default; cacheable is true unless cleared.
     */
    public com.elvovex.lib.boot.display.Scaler cacheKey = null;
    public boolean cacheable = true;
    /**
     * Debug mode of the build: libGDX logs everything, the image factory logs every frame and F12
     * on resume reloads all assets.
     */
    public boolean debug = false;

    protected ResourceSettings() {
        super();
    }

}
