package com.elrefen.app.user.rom.fhp;

import com.badlogic.gdx.utils.GdxNativesLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test stand-in for libGDX's native loader: the JVM that runs the tests has no libgdx.so for its
 * machine, and the start path calls no native libGDX code, so loading is left out.
 */
@Implements(GdxNativesLoader.class)
public class ShadowGdxNativesLoader {

    @Implementation
    protected static void load() {
        // nothing to load
    }
}
