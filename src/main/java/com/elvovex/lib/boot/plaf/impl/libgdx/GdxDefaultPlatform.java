/*
 * Settings that can only be obtained through create(), which sets cacheKey to a BoundedScaler
 * built from 800, 480 and 144f.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx;

import com.elvovex.lib.boot.display.BoundedScaler;

public final class GdxDefaultPlatform extends ResourceSettings {

    private GdxDefaultPlatform() {
    }

    public static GdxDefaultPlatform create() {
        GdxDefaultPlatform platform = new GdxDefaultPlatform();
        platform.cacheKey = new BoundedScaler(800, 480, 144f);
        return platform;
    }

}
