package com.elvovex.lib.boot.app;

import com.elvovex.lib.boot.config.Platform;

/**
 * What the platform the program runs on can do with media.
 */
public final class Capabilities {

    private final Platform platform;

    Capabilities(Platform platform) {
        this.platform = platform;
    }

    /**
     * True where images are decoded by the engine's own loader, which needs PNG data with 8 bits
     * per channel; in the browser the browser decodes them.
     */
    public boolean hasPngBug() {
        return platform != Platform.BROWSER;
    }

}
